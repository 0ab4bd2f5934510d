package com.daldaro.biz.entity

import com.google.gson.l.c

/**
 * h5传的创建订单实体
 */
data class H5CreateOrderEntity(
        @c("appointApm")
        val appointApm: Int?,
        @c("appointDate")
        val appointDate: String?,
        @c("doctorId")
        val doctorId: String?,
        @c("patientId")
        val patientId: Long?,
        @c("serialNumber")
        val serialNumber: String?,
        @c("couponNo")
        val couponNo: String?,
        @c("discountType")
        val discountType: String?,
        @c("orderType")
        val orderType: String?
)
