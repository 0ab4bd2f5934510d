/*
 * Maps the two doctor roles, ids "6" and "11", to their own checkers. Each getChecker call
 * constructs a fresh checker, so callers that link checkers into a chain get unshared instances
 * per call.
 */
package com.daldaro.aspectlibrary.permission.roles

import com.daldaro.aspectlibrary.permission.PLevelChecker
import com.daldaro.aspectlibrary.permission.checkers.doctor.V1DoctorChecker
import com.daldaro.aspectlibrary.permission.checkers.doctor.V2DoctorChecker

/**
 * @Description: 医生的权限id为:V1DOCTOR = 6,V2DOCTOR = 11
 */
enum class PDoctorRole(override val roleId: String, private val roleName: String) : PRole {
    V1DOCTOR("6", "v1认证医师") {
        override fun getChecker(): PLevelChecker  = V1DoctorChecker()
    },
    V2DOCTOR ("11", "v2执业医师"){
        override fun getChecker(): PLevelChecker  = V2DoctorChecker()
    };

    /**
     * Declared abstract so every new constant must supply a checker at compile time.
     */
    internal abstract fun getChecker(): PLevelChecker

    /**
     * Output has the form name[roleId = 6, roleName = …] and is meant for logging or debugging.
     */
    override fun toString(): String {
        return "$name[roleId = $roleId, roleName = $roleName]"
    }
}
