/*
 * Every parameter has a default, so Kotlin emits a no-arg constructor, and a response without
 * totalCount keeps 0.
 */
package com.daldaro.health.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ToDoctorPatientEntity(
    @SerializedName("totalCount")
    val totalCount: Int? = 0,
    @SerializedName("patientList")
    val patientList: ArrayList<ToDoctorPatientEntityBean>? = null
)
