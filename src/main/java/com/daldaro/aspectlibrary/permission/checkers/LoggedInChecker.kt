/*
 * Checker link that requires a logged-in user, judged only by currentRoleId being non-null and
 * non-empty. If the user is not logged in, a setting decides whether a prompt UI runs before login
 * or login starts at once. The observer receives ok, PException(3) when the prompt intercepts, or
 * PException(4) when login fails. On success this checker calls observer.ok directly and never
 * forwards to nextChecker.
 */
package com.daldaro.aspectlibrary.permission.checkers

import com.daldaro.aspectlibrary.permission.PCheckObserver
import com.daldaro.aspectlibrary.permission.PData
import com.daldaro.aspectlibrary.permission.PException
import com.daldaro.aspectlibrary.permission.PLevelChecker
import com.daldaro.aspectlibrary.permission.PRepository
import com.daldaro.aspectlibrary.permission.PermissionInterceptor
import com.daldaro.aspectlibrary.permission.currentRoleId

internal class LoggedInChecker : PLevelChecker() {

    override fun check(data: PData, observer: PCheckObserver) {
        if (isLoggedIn()) {
            observer.ok()
        } else {
            // When this setting is on, beforePassiveToLoginUi must be registered in PRepository.
            // Otherwise showUiBeforePassiveToLogin throws IllegalStateException.
            val isPassivelyToLogin = PRepository.pSettingManager.permissionSettings.isTipBeforePassiveToLoginOption.value
            if (isPassivelyToLogin) {
                showUiBeforePassiveToLogin(data, observer)
            } else {
                startLogin(data, observer)
            }
        }
    }

    private fun showUiBeforePassiveToLogin(data: PData, observer: PCheckObserver) {
        // The prompt answers through intercept. True stops the check with code 3, and false
        // continues into the same login flow used when the setting is off.
        PRepository.requiredUis.beforePassiveToLoginUi?.invoke(data, object : PermissionInterceptor {
            override fun intercept(intercept: Boolean) {
                if (intercept) {
                    observer.failure(PException(3))
                } else {
                    startLogin(data, observer)
                }
            }
        }) ?: throw IllegalStateException("please set before passive to login ui")
    }

    private fun startLogin(pData: PData, observer: PCheckObserver) {
        // Login completes asynchronously through the callback. True passes the check, and false
        // fails it with code 4.
        PRepository.permissionUsers.startLogin(pData) {
            if (it) {
                observer.ok()
            } else {
                observer.failure(PException(4))
            }
        }
    }

    private fun isLoggedIn(): Boolean {
        return !currentRoleId().isNullOrEmpty()
    }
}
