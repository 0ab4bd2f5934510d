package com.daldaro.health.entity

import androidx.annotation.Keep
import com.google.gson.l.c

/**
 * All tokens and ids are nullable strings, including expiresIn and srvCreateTime, so callers must
 * null-check and convert them.
 */
@Keep
data class AuthInfo(
    @c("accessToken")
    val accessToken: String?,
    @c("accountList")
    val accountList: List<Account>?,
    @c("apiToken")
    val apiToken: String?,
    @c("doctorId")
    val doctorId: String?,
    @c("expiresIn")
    val expiresIn: String?,
    @c("jwtToken")
    val jwtToken: String?,
    @c("level")
    val level: String?,
    @c("patientId")
    val patientId: String?,
    @c("refreshToken")
    val refreshToken: String?,
    @c("srvCreateTime")
    val srvCreateTime: String?
)
