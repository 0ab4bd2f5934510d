/*
 * Gson payload that groups customer, doctor, site, order type, discount, payment info and SKU;
 * every field is nullable, so missing JSON keys stay null.
 */
package com.daldaro.biz.entity

import com.google.gson.annotations.SerializedName

data class PrivateDoctorPayEntity(
    @SerializedName("customerId")
    val customerId: String?,
    @SerializedName("doctorNo")
    val doctorNo: String?,
    @SerializedName("orderDiscount")
    val orderDiscount: OrderDiscount?,
    @SerializedName("orderType")
    val orderType: Int?,
    @SerializedName("payInfo")
    val payInfo: PayInfo?,
    @SerializedName("siteId")
    val siteId: Int?,
    @SerializedName("sku")
    val sku: Sku?
)
