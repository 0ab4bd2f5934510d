/*
 * Patient name, birthday and sex code returned by CompleteUserInfoView.getPatientBaseInfo.
 */
package com.daldaro.health.wenda.viewcomponent

data class PatientBaseInfoNew(
    var patientName: String?,
    var patientBirthday: String?,
    var patientSex: Int
)
