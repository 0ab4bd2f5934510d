/*
 * Gson-mapped prompt summary: a prompt type, a per-scene list of ScenePrompt counts, and the total
 * unread count, all nullable.
 */
package com.daldaro.health

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MessagePrompt(
    /**
     * 消息提示类型
     */
    @SerializedName("promptType")
    val promptType: Int?,
    /**
     * 场景消息提示
     */
    @SerializedName("scenePromptList")
    val scenePromptList: List<ScenePrompt>?,
    /**
     * 未读消息总数
     */
    @SerializedName("totalNum")
    val totalNum: Int?,
)
