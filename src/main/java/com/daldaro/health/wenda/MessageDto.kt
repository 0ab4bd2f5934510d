/*
 * Chat message record whose annotated fields are mapped by Gson. msgContentAny, msgData and
 * viewType are vars, so code elsewhere can reassign them.
 */
package com.daldaro.health.wenda

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MessageDto(
        @SerializedName("conversationId") val conversationId: String?,
        @SerializedName("fromId") val fromId: String?,
        @SerializedName("msgContext") val msgContent: String?,
        @SerializedName("toId") val toId: String?,
        @SerializedName("date") val date: Long?,
        @SerializedName("sendTime") val sendTime: Long?,
        var msgContentAny: MsgContent?,
        var msgData: String? = "",//显示的时间
        var viewType: Int = 0 //UI树形区分
)
