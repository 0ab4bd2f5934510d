/*
 * Carries one icon's position indexes, title, type, star count, status, date, group code and jump
 * target, as Gson parses them from JSON.
 */
package com.daldaro.health.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * isShowRemind has no SerializedName, so Gson uses its own name as the key; because the class has
 * no no-argument constructor, Gson can skip the constructor and leave it null, not true, when that
 * key is absent.
 */
@Keep
data class StreamIconInfo(
    @SerializedName("iconIndex")
    val iconIndex: Int?,
    @SerializedName("offsetIndex")
    val offsetIndex: Int?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("type")
    val type: Int?,
    @SerializedName("starNum")
    var starNum: Int?,
    @SerializedName("status")
    var status: Int?,
    @SerializedName("date")
    var date: String?,
    @SerializedName("groupCode")
    val groupCode: String?,
    @SerializedName("jumpUrl")
    val jumpUrl: String?,
    @SerializedName("isAnchorPoint")
    val isAnchorPoint:Int?,
   var isShowRemind:Boolean? = true
)
