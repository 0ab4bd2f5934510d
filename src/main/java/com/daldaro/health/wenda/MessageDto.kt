package com.daldaro.health.wenda

import androidx.annotation.Keep
import com.google.gson.l.c

@Keep
data class MessageDto(
        @c("conversationId") val conversationId: String?,
        @c("fromId") val fromId: String?,
        @c("msgContext") val msgContent: String?,
        @c("toId") val toId: String?,
        @c("date") val date: Long?,
        @c("sendTime") val sendTime: Long?,
        var msgContentAny: MsgContent?,
        var msgData: String? = "",//显示的时间
        var viewType: Int = 0 //UI树形区分
)
