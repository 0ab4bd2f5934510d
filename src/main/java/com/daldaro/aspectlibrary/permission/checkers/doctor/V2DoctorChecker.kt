/*
 * Gates an action on isV2Doctor() as one link in a PLevelChecker chain: a passing user is handed
 * to nextChecker, or gets observer.ok() when this checker is last. Any other user is routed by
 * certification state and two permission-settings flags to an under-review prompt, a rejected
 * prompt, a pre-certification prompt or straight into certification. Each prompt's interceptor
 * result either ends the check with observer.failure or leads into startV2DoctorCertification. Its
 * callback then either resumes the chain or fails with code 10.
 */
package com.daldaro.aspectlibrary.permission.checkers.doctor

import com.daldaro.aspectlibrary.permission.PCheckObserver
import com.daldaro.aspectlibrary.permission.PData
import com.daldaro.aspectlibrary.permission.PException
import com.daldaro.aspectlibrary.permission.PLevelChecker
import com.daldaro.aspectlibrary.permission.PRepository
import com.daldaro.aspectlibrary.permission.PermissionInterceptor
import com.daldaro.aspectlibrary.permission.isV2Doctor
import com.daldaro.aspectlibrary.permission.isV2DoctorCertificationRejected
import com.daldaro.aspectlibrary.permission.isV2DoctorCertificationUnderReview

class V2DoctorChecker : PLevelChecker() {

    override fun check(data: PData, observer: PCheckObserver) {
        if (isV2Doctor()) {
            if (nextChecker != null) {
                nextChecker!!.check(data, observer)
            } else {
                observer.ok()
            }
        } else {
            // Under review is tested before rejected, so a user reported as both only sees the
            // under-review prompt.
            if (isV2DoctorCertificationUnderReview()) {
                showUnderReviewUi(data, observer)
            } else if (isV2DoctorCertificationRejected()) {
                // The !! requires this option to hold a value before check runs, or it throws
                // NullPointerException. With the rejected tip off, a rejected user falls into the
                // same path as an uncertified one.
                if (PRepository.pSettingManager.permissionSettings.isTipCertificationRejectedOption.value!!) {
                    showRejectedUi(data, observer)
                } else {
                    if (PRepository.pSettingManager.permissionSettings.isTipBeforePassiveToDoctorCertificationOption.value!!) {
                        showUiBeforePassiveToDoctorCertification(data, observer)
                    } else {
                        startV2DoctorCertification(data, observer)
                    }
                }
            } else {
                // Example: neither under review nor rejected, with the before-passive option true,
                // shows the prompt. An interceptor result of false then starts certification, and
                // true ends with failure code 9.
                if (PRepository.pSettingManager.permissionSettings.isTipBeforePassiveToDoctorCertificationOption.value!!) {
                    showUiBeforePassiveToDoctorCertification(data, observer)
                } else {
                    startV2DoctorCertification(data, observer)
                }
            }
        }
    }

    /**
     * The interceptor's argument is ignored, so whatever the UI reports, this path always ends in
     * failure code 8 and never reaches certification or nextChecker.
     */
    private fun showUnderReviewUi(data: PData, observer: PCheckObserver) {
        PRepository.requiredUis.v2DoctorCertificationUnderReviewUi.invoke(data, object : PermissionInterceptor {
            override fun intercept(intercept: Boolean) {
                observer.failure(PException(8))
            }
        })
    }

    private fun showRejectedUi(data: PData, observer: PCheckObserver) {
        val rejectedUi = PRepository.requiredUis.v2DoctorCertificationRejectedUi
        // checkNotNull throws IllegalStateException with this message if the UI was never set. It
        // is only reached when the rejected tip option is on.
        checkNotNull(rejectedUi) { "please set v2DoctorCertificationRejectedUi" }
        rejectedUi.invoke(data, object : PermissionInterceptor {
            override fun intercept(intercept: Boolean) {
                // True stops the check with failure code 9; false continues into certification.
                if (intercept) {
                    observer.failure(PException(9))
                } else {
                    startV2DoctorCertification(data, observer)
                }
            }
        })
    }

    private fun showUiBeforePassiveToDoctorCertification(data: PData, observer: PCheckObserver) {
        val beforePassiveToV2DoctorCertificationUi = PRepository.requiredUis.beforePassiveToV2DoctorCertificationUi
        checkNotNull(beforePassiveToV2DoctorCertificationUi) { "please set beforePassiveToV2DoctorCertificationUi" }
        beforePassiveToV2DoctorCertificationUi.invoke(data, object : PermissionInterceptor {
            override fun intercept(intercept: Boolean) {
                if (intercept) {
                    // Uses the same code 9 as the rejected prompt, so observers cannot tell the
                    // two refusals apart by code.
                    observer.failure(PException(9))
                } else {
                    startV2DoctorCertification(data, observer)
                }
            }
        })
    }

    private fun startV2DoctorCertification(data: PData, observer: PCheckObserver) {
        // A true callback result continues exactly as the isV2Doctor branch would, so later
        // checkers run only after certification succeeds.
        PRepository.permissionUsers.startV2DoctorCertification(data) {
            if (it) {
                if (nextChecker != null) {
                    nextChecker!!.check(data, observer)
                } else {
                    observer.ok()
                }
            } else {
                observer.failure(PException(10))
            }
        }
    }
}
