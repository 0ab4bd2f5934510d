/*
 * Gson model of an authorization result holding token strings, patient and doctor IDs, and nested
 * Account entries in accountList.
 */
package com.daldaro.health.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every field is a nullable String or list, so expiresIn and srvCreateTime are read as text, not
 * numbers.
 */
@Keep
data class AuthInfo(
    @SerializedName("accessToken")
    val accessToken: String?,
    @SerializedName("accountList")
    val accountList: List<Account>?,
    @SerializedName("apiToken")
    val apiToken: String?,
    @SerializedName("doctorId")
    val doctorId: String?,
    @SerializedName("expiresIn")
    val expiresIn: String?,
    @SerializedName("jwtToken")
    val jwtToken: String?,
    @SerializedName("level")
    val level: String?,
    @SerializedName("patientId")
    val patientId: String?,
    @SerializedName("refreshToken")
    val refreshToken: String?,
    @SerializedName("srvCreateTime")
    val srvCreateTime: String?
)
