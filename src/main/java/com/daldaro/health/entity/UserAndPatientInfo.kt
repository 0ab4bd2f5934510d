/*
 * Bundles auth and patient info with a result code and message.
 */
package com.daldaro.health.entity

import androidx.annotation.Keep

@Keep
data class UserAndPatientInfo(
    val authInfo: AuthInfo? = null,
    val patientInfo: PatientInfo? = null,
    val code: Int = 0,
    val message: String? = ""
)
