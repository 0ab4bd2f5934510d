/*
 * Callback receiving a clicked item's patient and doctor details, or footer clicks.
 */
package com.daldaro.health.login

interface ISelectPatientItemClickCall {
    fun onItemClick(patientId: Long?, bindDoctorId: Long?, doctorName: String?)
    fun onFooterClick()
}
