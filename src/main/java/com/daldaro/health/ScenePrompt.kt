/*
 * Gson-mapped unread message count for one scene, identified by id and scene code and tagged with
 * a prompt type.
 */
package com.daldaro.health

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ScenePrompt(
    @SerializedName("id")
    val id: Int?,
    /**
     * 场景对应未读消息数量
     */
    @SerializedName("promptNum")
    val promptNum: Int?,
    @SerializedName("promptType")
    val promptType: Int?,
    /**
     * 场景
     */
    @SerializedName("sceneCode")
    val sceneCode: String?,
)
