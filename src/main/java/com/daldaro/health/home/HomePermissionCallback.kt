/*
 * Permission callback whose hasPermission override only defers to the inherited behavior.
 */
package com.daldaro.health.home

import com.daldaro.ptbasicres.permission.RxPermissionsUtil

/** 权限回调 */
class HomePermissionCallback: RxPermissionsUtil.CallBackRxPermission() {

    override fun hasPermission() {
        super.hasPermission()
    }
}
