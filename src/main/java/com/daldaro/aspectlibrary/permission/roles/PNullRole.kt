/*
 * Declares the plain logged-in user role, id "5", whose only requirement is the LoggedInChecker. A
 * new checker instance is created on every getChecker call.
 */
package com.daldaro.aspectlibrary.permission.roles

import com.daldaro.aspectlibrary.permission.PLevelChecker
import com.daldaro.aspectlibrary.permission.checkers.LoggedInChecker

/**
 *@描述: 普通用户的权限id为:LOGGED_IN_USER = "5"
 */
enum class PNullRole(override val roleId: String, private val roleName: String) : PRole {

    LOGGED_IN_USER("5", "普通登录注册用户") {
        override fun getChecker(): PLevelChecker  = LoggedInChecker()
    };

    internal abstract fun getChecker(): PLevelChecker

    /**
     * Prints the constant name with its id and display name.
     */
    override fun toString(): String {
        return "$name[roleId = $roleId, roleName = $roleName]"
    }
}
