/*
 * Gson-mapped holder of a conversation ID, retained under shrinking by @Keep.
 */
package com.daldaro.health.wenda

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Conversation(@SerializedName("conversationId") val conversationId: String?)
