/*
 * Maps one JSON MAC record through Gson into three nullable, mutable strings.
 */
package com.daldaro.health.entity

import com.google.gson.annotations.SerializedName

data class DeviceMacEntity(
    @SerializedName("groupCode") var groupCode: String?,
    @SerializedName("macAddress") var macAddress: String?,
    @SerializedName("groupIndex") var groupIndex: String?,
)
