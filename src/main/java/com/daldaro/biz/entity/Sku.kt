/*
 * Gson model of a serial number and count, both nullable.
 */
package com.daldaro.biz.entity

import com.google.gson.annotations.SerializedName

data class Sku(
    @SerializedName("serialNumber")
    val serialNumber: Long?,
    @SerializedName("skuCount")
    val skuCount: Int?
)
