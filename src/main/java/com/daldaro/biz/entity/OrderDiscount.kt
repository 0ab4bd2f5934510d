package com.daldaro.biz.entity

import com.google.gson.annotations.SerializedName

/***
 * 都是选填参数
 */
data class OrderDiscount(
    @SerializedName("discountType")
    val discountType: Int?,
    @SerializedName("refer")
    val refer: String?

)
