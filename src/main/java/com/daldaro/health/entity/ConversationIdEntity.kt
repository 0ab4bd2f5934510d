/*
 * Gson wrapper for a single nullable conversationId read from JSON.
 */
package com.daldaro.health.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ConversationIdEntity(@SerializedName("conversationId")val conversationId: String?)
