/*
 * Boolean-only gate that does not extend PLevelChecker and produces no PException. When the
 * before-doctor-certification prompt setting is off, it answers true at once. When the setting is
 * on, it shows beforePassiveToV1DoctorCertificationUi and maps intercept true to false and
 * intercept false to true.
 */
package com.daldaro.aspectlibrary.permission.checkers

import com.daldaro.aspectlibrary.permission.PData
import com.daldaro.aspectlibrary.permission.PRepository
import com.daldaro.aspectlibrary.permission.PermissionInterceptor

internal class LoggedInUserChecker {
    fun check(data: PData, observer: (Boolean) -> Unit) {
        val isPassivelyToLogin = PRepository.pSettingManager.permissionSettings.isTipBeforePassiveToDoctorCertificationOption.value
        if (isPassivelyToLogin) {
            showUiBeforePassiveToDoctorCertification(data, observer)
        } else {
            observer.invoke(true)
        }
    }

    /**
     * If the setting is on but the UI is not registered, this throws IllegalStateException instead
     * of answering the observer.
     */
    private fun showUiBeforePassiveToDoctorCertification(data: PData, observer: (Boolean) -> Unit) {
        PRepository.requiredUis.beforePassiveToV1DoctorCertificationUi?.invoke(data, object : PermissionInterceptor {
            override fun intercept(intercept: Boolean) {
                if (intercept) {
                    observer.invoke(false)
                } else {
                    observer.invoke(true)
                }
            }
        }) ?: throw IllegalStateException("please set beforePassiveToV1DoctorCertificationUi")
    }
}
