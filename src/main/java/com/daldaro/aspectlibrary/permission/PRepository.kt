/*
 * Process-wide store mapping permission ids to required role ids, plus the users, UI hooks,
 * actions and settings manager that the permission flow reads; requiredUis and permissionActions
 * must be assigned before first use or Kotlin throws UninitializedPropertyAccessException.
 */
package com.daldaro.aspectlibrary.permission

import java.util.HashMap

internal object PRepository {
    private val permissionParams = HashMap<Int, List<String>>()
    val permissionUsers = PUsers()
    lateinit var requiredUis: PUis
    lateinit var permissionActions: PermissionActions
    var pSettingManager = PSettingManager()

    /**
     * A null id, or a null or empty role list, is ignored and any earlier entry is kept; otherwise
     * the result of invalidateRolesThenFixIfConfigError replaces the previous entry.
     */
    fun put(permissionId: Int?, roleIds: List<String>?) {
        if (permissionId != null && roleIds != null && roleIds.isNotEmpty()) {
            permissionParams[permissionId] = roleIds.invalidateRolesThenFixIfConfigError()
        }
    }

    /**
     * A null id and an unregistered id both give null.
     */
    fun rolesOf(permissionId: Int?): List<String>? {
        return permissionId?.let {
            permissionParams.getOrElse(it) { null }
        }
    }

}
