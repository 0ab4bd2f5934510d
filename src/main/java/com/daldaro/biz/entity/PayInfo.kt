package com.daldaro.biz.entity

import com.google.gson.annotations.SerializedName

/**
 * Both fields are nullable. openId is required only when payType is 2, WeChat payment.
 */
data class PayInfo(
        @SerializedName("openId")
        val openId: String?,// 如果是微信支付则必填
        /**
         1-支付宝 2-微信 3-收钱吧 4-微信小程序 5-医保支付（图文问诊不支持）
         */
        @SerializedName("payType")
        val payType: Int?
)
