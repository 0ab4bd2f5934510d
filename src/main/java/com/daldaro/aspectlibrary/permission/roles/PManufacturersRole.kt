/*
 * Maps the ordinary manufacturer role "14" and the certified manufacturer role "15" to separate
 * checkers. getChecker builds a new instance each time it is called, and the display name is held
 * privately, exposed only through toString.
 */
package com.daldaro.aspectlibrary.permission.roles

import com.daldaro.aspectlibrary.permission.PLevelChecker
import com.daldaro.aspectlibrary.permission.checkers.manufacturers.OrdinaryManufacturersChecker
import com.daldaro.aspectlibrary.permission.checkers.manufacturers.V1ManufacturersChecker

/**
 *@描述: 厂商的权限id为:MANUFACTURERS = 14,V1MANUFACTURERS = 15
 */
enum class PManufacturersRole(override val roleId: String, private val roleName: String) : PRole {
    MANUFACTURERS("14", "普通厂商") {
        override fun getChecker(): PLevelChecker  = OrdinaryManufacturersChecker()
    },
    V1MANUFACTURERS("15", "认证厂商") {
        override fun getChecker(): PLevelChecker  = V1ManufacturersChecker()
    };

    /**
     * Abstract, so each constant defines its own checker and a missing one fails compilation.
     */
    internal abstract fun getChecker(): PLevelChecker

    override fun toString(): String {
        return "$name[roleId = $roleId, roleName = $roleName]"
    }
}
