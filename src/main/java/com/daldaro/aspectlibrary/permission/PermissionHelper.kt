/*
 * Role and certification predicates over the current user, plus helpers for login checks and for
 * passing an ExecuteAuthority between activities. Each form with parameters compares a role id,
 * medical title or status. Each form without arguments reads the same values fresh through
 * PRepository.permissionUsers and delegates to it. Sending and receiving activities share one
 * extra key, so putExecuteAuthority and parseExecuteAuthority must keep it identical.
 */
package com.daldaro.aspectlibrary.permission

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.daldaro.aspectlibrary.authority.core.ExecuteAuthority
import com.daldaro.aspectlibrary.permission.checkers.LoggedInUserChecker
import com.daldaro.aspectlibrary.permission.roles.PDoctorAssistantRole
import com.daldaro.aspectlibrary.permission.roles.PDoctorRole
import com.daldaro.aspectlibrary.permission.roles.PManufacturersRole
import com.daldaro.aspectlibrary.permission.roles.PNurseRole

/**
 * The constant is on the left of ==, so a null roleId is compared without throwing.
 */
fun isDoctorAssistant(roleId: String?): Boolean =
        PDoctorAssistantRole.DOCTOR_ASSISTANT.roleId == roleId

fun isNurse(roleId: String?): Boolean =
        PNurseRole.V1NURSE.roleId == roleId

/**
 * Tests the MANUFACTURERS constant, whereas isV1Manufacturers tests V1MANUFACTURERS.
 */
fun isOrdinaryManufacturers(roleId: String?): Boolean =
        PManufacturersRole.MANUFACTURERS.roleId == roleId

fun isV1Doctor(roleId: String?): Boolean =
        PDoctorRole.V1DOCTOR.roleId == roleId

fun isV2Doctor(roleId: String?): Boolean =
        PDoctorRole.V2DOCTOR.roleId == roleId

fun isV1Manufacturers(roleId: String?): Boolean =
        PManufacturersRole.V1MANUFACTURERS.roleId == roleId

fun currentRoleId(): String? =
        PRepository.permissionUsers.roleId

fun isDoctorAssistant(): Boolean =
        isDoctorAssistant(currentRoleId())

fun isNurse(): Boolean =
        isNurse(currentRoleId())

fun isV1Doctor(): Boolean =
        isV1Doctor(currentRoleId())

fun isV2Doctor(): Boolean =
        isV2Doctor(currentRoleId())

fun isV1Manufacturers(): Boolean =
        isV1Manufacturers(currentRoleId())

fun isOrdinaryManufacturers(): Boolean =
        isOrdinaryManufacturers(currentRoleId())

fun currentMedicalTitle(): String? =
        PRepository.permissionUsers.medicalTitle

fun currentCertificationState(): Int? =
        PRepository.permissionUsers.certificationStatus

/**
 * Keyed on medical title, not role id: a title passing isNurseMedicalTitle with status 1 or 0
 * gives true, while status 3 or null gives false.
 */
fun isNurseCertificationUnderReview(medicalTitle: String?, status: Int?): Boolean =
        isNurseMedicalTitle(medicalTitle)
                && (status == 1
                || status == 0)

fun isNurseCertificationUnderReview(): Boolean =
        isNurseCertificationUnderReview(currentMedicalTitle(), currentCertificationState())

fun isNurseCertificationRejected(medicalTitle: String?, status: Int?): Boolean =
        isNurseMedicalTitle(medicalTitle)
                && status == 3

fun isNurseCertificationRejected(): Boolean =
        isNurseCertificationRejected(currentMedicalTitle(), currentCertificationState())

/**
 * Same shape as the nurse check but uses isDoctorMedicalTitle, so it does not look at whether the
 * role is V1 or V2.
 */
fun isV1DoctorCertificationUnderReview(medicalTitle: String?, status: Int?): Boolean =
        isDoctorMedicalTitle(medicalTitle)
                && (status == 1
                || status == 0)

fun isV1DoctorCertificationUnderReview(): Boolean =
        isV1DoctorCertificationUnderReview(currentMedicalTitle(), currentCertificationState())

fun isV1DoctorCertificationRejected(medicalTitle: String?, status: Int?): Boolean =
        isDoctorMedicalTitle(medicalTitle)
                && status == 3

fun isV1DoctorCertificationRejected(): Boolean =
        isV1DoctorCertificationRejected(currentMedicalTitle(), currentCertificationState())

/**
 * Keyed on role id: true only for the V1 doctor role with status 7, so a user already holding the
 * V2 role gives false.
 */
fun isV2DoctorCertificationUnderReview(roleId: String?, status: Int?): Boolean =
        isV1Doctor(roleId) && status == 7

fun isV2DoctorCertificationUnderReview(): Boolean =
        isV2DoctorCertificationUnderReview(currentRoleId(), currentCertificationState())

fun isV2DoctorCertificationRejected(roleId: String?, status: Int?): Boolean =
        isV1Doctor(roleId) && status == 9

fun isV2DoctorCertificationRejected(): Boolean =
        isV2DoctorCertificationRejected(currentRoleId(), currentCertificationState())

/**
 * Both V1 manufacturer predicates test the ordinary MANUFACTURERS role, combined with status 0 or
 * 1 here and with status 3 below.
 */
fun isV1ManufacturersUnderReview(roleId: String?, status: Int?): Boolean =
        isOrdinaryManufacturers(roleId)
                && (status == 1
                || status == 0)

fun isV1ManufacturersUnderReview(): Boolean =
        isV1ManufacturersUnderReview(currentRoleId(), currentCertificationState())

fun isV1ManufacturersRejected(roleId: String?, status: Int?): Boolean =
        isOrdinaryManufacturers(roleId)
                && status == 3

fun isV1ManufacturersRejected(): Boolean =
        isV1ManufacturersRejected(currentRoleId(), currentCertificationState())

fun checkLoggedInUser(data: PData, observer: (Boolean) -> Unit) {
    // A new checker is made for each call, and the outcome reaches the caller only through
    // observer.
    LoggedInUserChecker()
            .check(data = data, observer = observer)
}

fun Activity.parseExecuteAuthority(): ExecuteAuthority? {
    // Returns null when the activity was not started with an authority; otherwise the parsed
    // authority is passed this activity's class through addActivity before it is returned.
    if (!intent.hasExtra("excute_authority_v2")) return null
    return intent.getParcelableExtra<ExecuteAuthority>("excute_authority_v2").apply {
        addActivity(this@parseExecuteAuthority.javaClass)
    }
}

fun Intent.putExecuteAuthority(ea: ExecuteAuthority): Intent =
        apply {
            // The extra goes into a new Bundle merged by putExtras, and the same Intent is
            // returned for chaining.
            putExtras(Bundle().apply {
                putParcelable("excute_authority_v2", ea)
            })
        }
