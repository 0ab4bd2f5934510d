package com.daldaro.health.entity

import androidx.annotation.Keep
import com.google.gson.l.c

@Keep
data class ConversationIdEntity(@c("conversationId")val conversationId: String?)
