/*
 * Declares the nurse role, id "12", and pairs it with NurseChecker. Each getChecker call returns a
 * new checker instance.
 */
package com.daldaro.aspectlibrary.permission.roles

import com.daldaro.aspectlibrary.permission.PLevelChecker
import com.daldaro.aspectlibrary.permission.checkers.nurse.NurseChecker

/**
 *@描述: 护士的权限
 */
enum class PNurseRole(override val roleId: String, private val roleName: String) : PRole {
    V1NURSE("12", "v1的护士") {
        override fun getChecker(): PLevelChecker  = NurseChecker()
    };

    /**
     * Internal, so only code in this module can obtain the checker.
     */
    internal abstract fun getChecker(): PLevelChecker

    override fun toString(): String {
        return "$name[roleId = $roleId, roleName = $roleName]"
    }
}
