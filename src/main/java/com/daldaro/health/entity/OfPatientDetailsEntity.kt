/*
 * Holds one patient's position in a plan, group and task, filled by Gson; a missing JSON key
 * leaves its field null.
 */
package com.daldaro.health.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The step field is a nullable Int, so any check on it must handle null.
 */
@Keep
data class OfPatientDetailsEntity(
    @SerializedName("patientId")
    val patientId: Long?,
    @SerializedName("patientName")
    val patientName: String?,
    @SerializedName("planCode")
    val planCode: String?,
    @SerializedName("planName")
    val planName: String?,
    @SerializedName("groupCode")
    val groupCode: String?,
    @SerializedName("groupName")
    val groupName: String?,
    @SerializedName("taskPatientId")
    val taskPatientId: String?,
    @SerializedName("taskName")
    val taskName: String?,
    @SerializedName("step")
    val step: Int?,
)
