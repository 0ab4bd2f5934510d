package com.daldaro.health.entity

import androidx.annotation.Keep
import com.google.gson.l.c

@Keep
data class Account(
    @c("current")
    val current: String?,
    @c("headimgurl")
    val headimgurl: String?,
    @c("mobile")
    val mobile: String?,
    @c("nickname")
    val nickname: String?,
    @c("oauthInfoList")
    val oauthInfoList: List<OauthInfo?>?,
    @c("uuid")
    val uuid: String?
)
