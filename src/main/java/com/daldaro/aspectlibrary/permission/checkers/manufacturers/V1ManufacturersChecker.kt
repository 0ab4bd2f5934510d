/*
 * Gates an action on isV1Manufacturers() as one link in a PLevelChecker chain, handing a passing
 * user to nextChecker or calling observer.ok() when last. Other users are routed by review or
 * rejected state and two permission-settings flags to one of three prompts or straight into
 * certification. The under-review prompt always fails with code 14. The rejected and
 * pre-certification prompts fail with code 15 or continue into certification. Certification's
 * callback either resumes the chain or fails with code 16.
 */
package com.daldaro.aspectlibrary.permission.checkers.manufacturers

import com.daldaro.aspectlibrary.permission.PCheckObserver
import com.daldaro.aspectlibrary.permission.PData
import com.daldaro.aspectlibrary.permission.PException
import com.daldaro.aspectlibrary.permission.PLevelChecker
import com.daldaro.aspectlibrary.permission.PRepository
import com.daldaro.aspectlibrary.permission.PermissionInterceptor
import com.daldaro.aspectlibrary.permission.isV1Manufacturers
import com.daldaro.aspectlibrary.permission.isV1ManufacturersRejected
import com.daldaro.aspectlibrary.permission.isV1ManufacturersUnderReview

class V1ManufacturersChecker : PLevelChecker() {

    override fun check(data: PData, observer: PCheckObserver) {
        if (isV1Manufacturers()) {
            if (nextChecker != null) {
                nextChecker!!.check(data, observer)
            } else {
                observer.ok()
            }
        } else {
            // Under review is checked first, so it wins over rejected when both report true.
            if (isV1ManufacturersUnderReview()) {
                showUnderReviewUi(data, observer)
            } else if (isV1ManufacturersRejected()) {
                // Both option reads use !!, so each option must hold a value before check runs or
                // a NullPointerException is thrown. With the rejected tip off, a rejected user
                // follows the same path as an uncertified one.
                if (PRepository.pSettingManager.permissionSettings.isTipCertificationRejectedOption.value!!) {
                    showRejectedUi(data, observer)
                } else {
                    if (PRepository.pSettingManager.permissionSettings.isTipBeforePassiveToManufacturersCertificationOption.value!!) {
                        showUiBeforePassiveToManufacturersCertification(data, observer)
                    } else {
                        startV1ManufacturersCertification(data, observer)
                    }
                }
            } else {
                // Example: an uncertified user with this option false skips every prompt and goes
                // directly to startV1ManufacturersCertification.
                if (PRepository.pSettingManager.permissionSettings.isTipBeforePassiveToManufacturersCertificationOption.value!!) {
                    showUiBeforePassiveToManufacturersCertification(data, observer)
                } else {
                    startV1ManufacturersCertification(data, observer)
                }
            }
        }
    }

    private fun showUnderReviewUi(data: PData, observer: PCheckObserver) {
        // The interceptor's Boolean is ignored, so this prompt can only end the check with failure
        // code 14.
        PRepository.requiredUis.v1ManufacturersCertificationUnderReviewUi.invoke(data, object : PermissionInterceptor {
            override fun intercept(intercept: Boolean) {
                observer.failure(PException(14))
            }
        })
    }

    private fun showRejectedUi(data: PData, observer: PCheckObserver) {
        val rejectedUi = PRepository.requiredUis.v1ManufacturersCertificationRejectedUi
        // checkNotNull throws IllegalStateException with this message if the UI was never set. The
        // UI is needed only when the rejected tip option is on.
        checkNotNull(rejectedUi) { "please set v1ManufacturersCertificationRejectedUi" }
        rejectedUi.invoke(data, object : PermissionInterceptor {
            override fun intercept(intercept: Boolean) {
                // True ends with failure code 15, while false leads into certification.
                if (intercept) {
                    observer.failure(PException(15))
                } else {
                    startV1ManufacturersCertification(data, observer)
                }
            }
        })
    }

    private fun showUiBeforePassiveToManufacturersCertification(data: PData, observer: PCheckObserver) {
        val beforePassiveToV1ManufacturersCertificationUi = PRepository.requiredUis.beforePassiveToV1ManufacturersCertificationUi
        checkNotNull(beforePassiveToV1ManufacturersCertificationUi) { "please set beforePassiveToV1ManufacturersCertificationUi" }
        beforePassiveToV1ManufacturersCertificationUi.invoke(data, object : PermissionInterceptor {
            override fun intercept(intercept: Boolean) {
                if (intercept) {
                    // Shares code 15 with the rejected prompt, so the two refusals are
                    // indistinguishable by code.
                    observer.failure(PException(15))
                } else {
                    startV1ManufacturersCertification(data, observer)
                }
            }
        })
    }

    private fun startV1ManufacturersCertification(data: PData, observer: PCheckObserver) {
        // Success continues exactly as the isV1Manufacturers branch would, so checkers later in
        // the chain run only after certification succeeds.
        PRepository.permissionUsers.startV1ManufacturersCertification(data) {
            if (it) {
                if (nextChecker != null) {
                    nextChecker!!.check(data, observer)
                } else {
                    observer.ok()
                }
            } else {
                observer.failure(PException(16))
            }
        }
    }
}
