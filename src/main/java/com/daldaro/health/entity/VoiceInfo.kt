/*
 * Gson model of a version and a mutable url, both nullable.
 */
package com.daldaro.health.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class VoiceInfo(
    @SerializedName("version")
    val version: String?,
    @SerializedName("url") var url: String?
)
