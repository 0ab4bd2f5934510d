/*
 * Holds a push message's patient id and business type, as Gson parses them.
 */
package com.daldaro.health.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PushInfo(
    @SerializedName(value = "patientCustomerId") val patientCustomerId: Long?,  // 患者id
    @SerializedName(value = "bussType") var bussType: String?, // 业务类型
)
