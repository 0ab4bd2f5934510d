/*
 * One choice with code, index, value and optional desc read through Gson, plus a mutable
 * isSelected flag.
 */
package com.daldaro.health.wenda

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Option(
    @SerializedName("code") val code: String?,
    @SerializedName("index") val index: Int?,
    @SerializedName("value") val value: String?,
    @SerializedName("desc") val desc: String? = null,
    //是否已经选择
    var isSelected: Boolean? = false
)
