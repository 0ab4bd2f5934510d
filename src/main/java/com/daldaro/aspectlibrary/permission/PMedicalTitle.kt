/*
 * Classifies medical title strings of the form id_name into doctor and nurse groups by comparing
 * only the text before the first underscore.
 */
package com.daldaro.aspectlibrary.permission

const val MT_RESIDENT = "1_住院医师"
const val MT_ATTENDING_PHYSICIAN = "2_主治医师"
const val MT_DEPUTY_CHIEF_PHYSICIAN = "3_副主任医师"
const val MT_CHIEF_PHYSICIAN = "4_主任医师"
const val MT_MEDICAL_STUDENT = "10_医学生"
const val MT_NURSE = "11_护士"
const val MT_PRIMARY_NURSE = "12_护师"
const val MT_SUPERVISOR_NURSE = "13_主管护师"
const val MT_DEPUTY_CHIEF_NURSE = "14_副主任护师"
const val MT_CHIEF_NURSE = "15_主任护师"
const val MT_DOCTOR_ASSISTANT = "16_医助"

/**
 * Returns the title unchanged when it is a doctor or nurse title and null otherwise, so
 * MT_DOCTOR_ASSISTANT, which belongs to neither group, yields null.
 */
fun checkMedicalTitle(mt: String?): String? {
    if (isDoctorMedicalTitle(mt) || isNurseMedicalTitle(mt)) {
        return mt
    }
    return null
}

/**
 * Only the prefix counts: "3_x" matches MT_DEPUTY_CHIEF_PHYSICIAN because both yield "3". A null
 * title, or one without an underscore, has a null id and matches nothing.
 */
fun isDoctorMedicalTitle(mt: String?): Boolean {
    return (MT_RESIDENT.medicalTitleId == mt.medicalTitleId)
            || (MT_ATTENDING_PHYSICIAN.medicalTitleId == mt.medicalTitleId)
            || (MT_DEPUTY_CHIEF_PHYSICIAN.medicalTitleId == mt.medicalTitleId)
            || (MT_CHIEF_PHYSICIAN.medicalTitleId == mt.medicalTitleId)
            || (MT_MEDICAL_STUDENT.medicalTitleId == mt.medicalTitleId)
}

fun isNurseMedicalTitle(mt: String?): Boolean {
    return (MT_NURSE.medicalTitleId == mt.medicalTitleId)
            || (MT_SUPERVISOR_NURSE.medicalTitleId == mt.medicalTitleId)
            || (MT_DEPUTY_CHIEF_NURSE.medicalTitleId == mt.medicalTitleId)
            || (MT_CHIEF_NURSE.medicalTitleId == mt.medicalTitleId)
            || (MT_PRIMARY_NURSE.medicalTitleId == mt.medicalTitleId)
}

private val String?.medicalTitleId: String?
    get() = medicalTitleIdOf(this)

/**
 * Takes the text before the first underscore, so "12_a_b" gives "12"; null or a string without "_"
 * gives null.
 */
fun medicalTitleIdOf(mt: String?): String? {
    return if (mt != null && mt.contains("_")) {
        mt.split("_")[0]
    } else null
}
