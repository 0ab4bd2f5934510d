/*
 * Callback contract for a permission check: one method reports success, the other receives the
 * PException that describes the failure.
 */
package com.daldaro.aspectlibrary.permission

interface PermissionResult {
    /**
     * 验证通过
     */
    fun permissionGranted()

    /**
     * 验证失败
     */
    fun permissionDenied(PException: PException)
}
