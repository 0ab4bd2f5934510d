package com.daldaro.biz.entity

import com.google.gson.annotations.SerializedName

/**
 * h5传的创建订单实体
 */
data class H5CreateOrderEntity(
        @SerializedName("appointApm")
        val appointApm: Int?,
        @SerializedName("appointDate")
        val appointDate: String?,
        @SerializedName("doctorId")
        val doctorId: String?,
        @SerializedName("patientId")
        val patientId: Long?,
        @SerializedName("serialNumber")
        val serialNumber: String?,
        @SerializedName("couponNo")
        val couponNo: String?,
        @SerializedName("discountType")
        val discountType: String?,
        @SerializedName("orderType")
        val orderType: String?
)
