/*
 * Checker link that requires at least V1 doctor status. Users who are V1, V2, or in V2 review or
 * V2 rejected state go on to nextChecker, or get ok if this is the last link. A V1 review in
 * progress always fails with code 5. A V1 rejection or a missing certification leads to prompt
 * UIs, a role-type choice, or the certification flow. Failure codes: 6 when a prompt intercepts, 7
 * when certification fails, 2 when no role type is chosen.
 */
package com.daldaro.aspectlibrary.permission.checkers.doctor

import com.daldaro.aspectlibrary.permission.PCheckObserver
import com.daldaro.aspectlibrary.permission.PData
import com.daldaro.aspectlibrary.permission.PException
import com.daldaro.aspectlibrary.permission.PLevelChecker
import com.daldaro.aspectlibrary.permission.PRepository
import com.daldaro.aspectlibrary.permission.PermissionInterceptor
import com.daldaro.aspectlibrary.permission.RoleTypeSupplier
import com.daldaro.aspectlibrary.permission.checkersOfRange
import com.daldaro.aspectlibrary.permission.isV1Doctor
import com.daldaro.aspectlibrary.permission.isV1DoctorCertificationRejected
import com.daldaro.aspectlibrary.permission.isV1DoctorCertificationUnderReview
import com.daldaro.aspectlibrary.permission.isV2Doctor
import com.daldaro.aspectlibrary.permission.isV2DoctorCertificationRejected
import com.daldaro.aspectlibrary.permission.isV2DoctorCertificationUnderReview
import com.daldaro.aspectlibrary.permission.linkCheckers
import com.daldaro.aspectlibrary.permission.maxRoleIdOf
import com.daldaro.aspectlibrary.permission.minRoleId
import com.daldaro.aspectlibrary.permission.minRoleIdOf
import com.daldaro.aspectlibrary.permission.notDuplicate
import com.daldaro.aspectlibrary.permission.roleIdsOfRoleTypeEquals
import com.daldaro.aspectlibrary.permission.roleTypeOf
import com.daldaro.aspectlibrary.permission.runFromMinChecker

internal class V1DoctorChecker : PLevelChecker() {

    override fun check(data: PData, observer: PCheckObserver) {
        // V2 states are accepted here, so a user under V2 review or rejected at V2 is not sent
        // back through V1 certification.
        if (isV1Doctor() || isV2Doctor() || isV2DoctorCertificationRejected() || isV2DoctorCertificationUnderReview()) {
            // nextChecker is copied to a local so the null test and the call both use the same
            // value.
            val next = nextChecker
            if (null != next) {
                next.check(data, observer)
            } else {
                observer.ok()
            }
        } else if (isV1DoctorCertificationUnderReview()) {
            //v1医生认证审核中
            showUnderReviewUi(data, observer)
        } else if (isV1DoctorCertificationRejected()) {
            // For a V1 rejection, this setting chooses between the rejected UI and the same
            // prompt-or-start path that an uncertified user takes.
            val isV1DoctorCertificationRejectedPassively = PRepository.pSettingManager.permissionSettings.isTipCertificationRejectedOption.value
            if (isV1DoctorCertificationRejectedPassively) {
                showRejectedUi(data, observer)
            } else {
                val isPassivelyToDoctorCertification = PRepository.pSettingManager.permissionSettings.isTipBeforePassiveToDoctorCertificationOption.value
                if (isPassivelyToDoctorCertification) {
                    showUiBeforePassiveToDoctorCertification(data, observer)
                } else {
                    startV1DoctorCertification(data, observer)
                }
            }
        } else {// 医生未认证
            val isPassivelyToDoctorCertification = PRepository.pSettingManager.permissionSettings.isTipBeforePassiveToDoctorCertificationOption.value
            if (isPassivelyToDoctorCertification) {
                showUiBeforePassiveToDoctorCertification(data, observer)
            } else {
                startV1DoctorCertification(data, observer)
            }
        }
    }

    private fun showUiBeforePassiveToDoctorCertification(data: PData, observer: PCheckObserver) {
        // Intercept true fails with code 6, and false starts V1 certification. A missing UI throws
        // IllegalStateException.
        PRepository.requiredUis.beforePassiveToV1DoctorCertificationUi?.invoke(data, object : PermissionInterceptor {
            override fun intercept(intercept: Boolean) {
                if (intercept) {
                    observer.failure(PException(6))
                } else {
                    startV1DoctorCertification(data, observer)
                }
            }
        }) ?: throw IllegalStateException("please set beforePassiveToV1DoctorCertificationUi")
    }

    private fun showRejectedUi(data: PData, observer: PCheckObserver) {
        PRepository.requiredUis.v1DoctorCertificationRejectedUi?.invoke(data, object : PermissionInterceptor {
            override fun intercept(intercept: Boolean) {
                if (intercept) {
                    observer.failure(PException(6))
                } else {
                    // The permission must have registered roles, or the !! throws. The role ids
                    // are mapped to role types and deduplicated so that each type appears once in
                    // the list offered to the user.
                    val roleIds = PRepository.rolesOf(data.permissionId)!!
                    val roleTypes = roleIds.map { roleIdOrCode ->
                        roleTypeOf(roleIdOrCode)
                    }.notDuplicate()
                    // roleListUi is invoked without a null guard, unlike the other UIs. The user's
                    // choice comes back through choiceRoleTypeOf.
                    PRepository.requiredUis.roleListUi.invoke(data, roleTypes.toIntArray(), object : RoleTypeSupplier {
                        override fun choiceRoleTypeOf(roleType: Int?, titltType: Int?) {
                            // The chosen title type is stored on data before dispatch, even when
                            // roleType is null, so later steps see it.
                            data.titleType = titltType
                            //选择的类型
                            when (roleType) {
                                // No role type chosen ends the check with code 2.
                                null -> {
                                    observer.failure(PException(2))
                                }
                                1 -> {
                                    startV1DoctorCertification(data, observer)
                                }
                                // Builds a checker chain from minRoleIdOf(2) up to the smallest
                                // type-2 role id this permission lists. If the permission lists no
                                // type-2 id, the upper bound falls back to maxRoleIdOf(2). The
                                // chain then runs from its first checker with the same data and
                                // observer.
                                2 -> {
                                    val code2RoleIds = roleIdsOfRoleTypeEquals(expectedRoleType = 2, roleIds = roleIds)
                                    val fromMinChecker = linkCheckers(
                                            checkersOfRange(
                                                    minRoleIdOf(roleType),
                                                    if (0 < code2RoleIds.size) minRoleId(code2RoleIds) else maxRoleIdOf(roleType)
                                            ))
                                    runFromMinChecker(fromMinChecker, data, observer)
                                }
                                else -> {
                                    // Any role type other than null, 1 or 2 throws from inside the
                                    // UI callback.
                                    throw java.lang.IllegalArgumentException("unknown roleType:$roleType")
                                }
                            }
                        }
                    })
                }
            }
        }) ?: throw IllegalStateException("please set v1DoctorCertificationRejectedUi")
    }

    private fun showUnderReviewUi(data: PData, observer: PCheckObserver) {
        // The under-review UI is not nullable and is invoked directly. Whatever it passes to
        // intercept, the check fails with code 5.
        PRepository.requiredUis.v1DoctorCertificationUnderReviewUi.invoke(data, object : PermissionInterceptor {
            override fun intercept(intercept: Boolean) {
                observer.failure(PException(5))
            }
        })
    }

    /**
     * Internal, so other code in the module can start V1 certification directly. The result
     * arrives asynchronously. Success continues the chain exactly like the passing branch of
     * check, and failure reports code 7.
     */
    internal fun startV1DoctorCertification(data: PData, observer: PCheckObserver) {
        PRepository.permissionUsers.startV1DoctorCertification(data) {
            if (it) {
                val next = nextChecker
                if (null != next) {
                    next.check(data, observer)
                } else {
                    observer.ok()
                }
            } else {
                observer.failure(PException(7))
            }
        }
    }
}
