/*
 * Describes one patient from JSON, with bound doctor and two local selection flags.
 */
package com.daldaro.health.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The JSON key bindDoctorName fills doctorName; selectState counts in equals and copy, but the
 * body field selected does not, and copy() resets it.
 */
@Keep
data class OfPatientEntity(
    @SerializedName("patientId")
    val patientId: Long?,
    @SerializedName("patientName")
    val patientName: String?,
    @SerializedName("patientGender")
    val patientGender: Int?,
    @SerializedName("patientAge")
    val patientAge: String?,
    @SerializedName("patientPhoneNo")
    val patientPhoneNo: String?,
    @SerializedName("ageType")
    val ageType: Int?,
    @SerializedName("ageValue")
    val ageValue: Int?,
    @SerializedName("idNum")
    val idNum: Int?,
    @SerializedName("bindDoctorId")
    val bindDoctorId: Long?,
    @SerializedName("bindDoctorName")
    val doctorName: String?,
    var selectState: Boolean = false
) {
    // 是否被选中
    var selected  = false
}
