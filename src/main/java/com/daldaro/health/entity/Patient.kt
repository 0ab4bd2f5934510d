package com.daldaro.health.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * 患者实体类
 */
@Keep
data class Patient(
    @SerializedName("sourcePatientId")
    val patientId: String?,
    @SerializedName("patientName")
    val patientName: String?
)
