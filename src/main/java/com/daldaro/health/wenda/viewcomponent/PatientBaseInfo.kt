/*
 * Holds a patient's name, birthday string and sex code.
 */
package com.daldaro.health.wenda.viewcomponent

data class PatientBaseInfo(var patientName: String?, var patientBirthday: String?, var
patientSex: Int)
