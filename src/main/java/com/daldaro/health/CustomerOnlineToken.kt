/*
 * Gson-mapped record of the customer's recent device, the device currently in use, and the last
 * update time, which arrives under the JSON key updateTime.
 */
package com.daldaro.health

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CustomerOnlineToken(
    /**
     * 近期设备
     */
    @SerializedName("recentDevice")
    val recentDevice: String? = null,
    /**
     * 正在使用的设备
     */
    @SerializedName("onlineEquipment")
    val onlineEquipment: String? = null,
    /**
     * 最近一次更新时间
     */
    @SerializedName("updateTime")
    val onlineTime: String? = null,
)
