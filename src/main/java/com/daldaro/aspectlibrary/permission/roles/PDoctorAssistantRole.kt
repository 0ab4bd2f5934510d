/*
 * Declares the doctor assistant role with id "13". getChecker builds a new DoctorAssistantChecker
 * on each call, so any link set on one instance is not shared with the next.
 */
package com.daldaro.aspectlibrary.permission.roles

import com.daldaro.aspectlibrary.permission.PLevelChecker
import com.daldaro.aspectlibrary.permission.checkers.doctorassistant.DoctorAssistantChecker

/**
 * @Description: 医助的权限
 */
enum class PDoctorAssistantRole(override val roleId: String, private val roleName: String ) : PRole {
    DOCTOR_ASSISTANT("13", "医助") {
        override fun getChecker(): PLevelChecker = DoctorAssistantChecker()
    };

    /**
     * Each constant supplies its own body, which keeps the role and its checker paired in one
     * place.
     */
    internal abstract fun getChecker(): PLevelChecker

    override fun toString(): String {
        return "$name[roleId = $roleId, roleName = $roleName]"
    }
}
