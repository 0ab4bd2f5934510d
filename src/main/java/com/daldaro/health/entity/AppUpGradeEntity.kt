/*
 * Gson model of an app upgrade response carrying version strings, a download link, an index and
 * tip text; every field is nullable.
 */
package com.daldaro.health.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * updateStatus is the only var, so it can be changed after parsing.
 */
@Keep
data class AppUpGradeEntity(
    @SerializedName("appVersion")
    val appVersion: String?,
    @SerializedName("downLoadUrl")
    val downLoadUrl: String?,
    @SerializedName("configVersion")
    val configVersion: String?,
    @SerializedName("apkIndex")
    val apkIndex: Int?,
    @SerializedName("updateStatus")
    var updateStatus: Int?,
    @SerializedName("tipContent")
    val tipContent: String?,
    @SerializedName("tipTitle")
    val tipTitle: String?
)
