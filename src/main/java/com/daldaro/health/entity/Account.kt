/*
 * Gson model of one account, mapped by the JSON names in @SerializedName and marked @Keep so it is
 * not stripped; every field is nullable.
 */
package com.daldaro.health.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Account(
    @SerializedName("current")
    val current: String?,
    @SerializedName("headimgurl")
    val headimgurl: String?,
    @SerializedName("mobile")
    val mobile: String?,
    @SerializedName("nickname")
    val nickname: String?,
    @SerializedName("oauthInfoList")
    val oauthInfoList: List<OauthInfo?>?,
    @SerializedName("uuid")
    val uuid: String?
)
