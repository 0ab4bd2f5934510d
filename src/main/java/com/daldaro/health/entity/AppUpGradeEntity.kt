package com.daldaro.health.entity

import androidx.annotation.Keep
import com.google.gson.l.c

/**
 * Every field is nullable; updateStatus is var so callers can overwrite it after parsing.
 */
@Keep
data class AppUpGradeEntity(
    @c("appVersion")
    val appVersion: String?,
    @c("downLoadUrl")
    val downLoadUrl: String?,
    @c("configVersion")
    val configVersion: String?,
    @c("apkIndex")
    val apkIndex: Int?,
    @c("updateStatus")
    var updateStatus: Int?,
    @c("tipContent")
    val tipContent: String?,
    @c("tipTitle")
    val tipTitle: String?
)
