package com.daldaro.health.wenda

import androidx.annotation.Keep
import com.google.gson.l.c

/**
 * Keep stops the shrinker from removing or renaming this class.
 */
@Keep
data class Conversation(@c("conversationId") val conversationId: String?)
