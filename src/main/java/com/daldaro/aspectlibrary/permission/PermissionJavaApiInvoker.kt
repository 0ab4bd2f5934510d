/*
 * Rebuilds the permission table from stored role-privilege rows. Rows whose priv and isValid are
 * both 1 are grouped by operation id, parsed to an int, into lists of role ids. Each group is then
 * cleaned and registered through Permission.putPermission. @JvmStatic makes resetPermissions
 * callable from Java as a static method on the object.
 */
package com.daldaro.aspectlibrary.permission

import android.util.SparseArray
import com.daldaro.aspectlibrary.db.action.CustomerRolePrivAction
import com.daldaro.commlibrary.data.DataUtils

internal object PermissionJavaApiInvoker {

    @JvmStatic
    fun resetPermissions() {
        //重置权限
        val list = CustomerRolePrivAction().findAllData()
        list?.run {
            val sparseArray = SparseArray<ArrayList<String?>>()
            // Null rows are dropped, as are rows where priv or isValid is anything other than
            // exactly 1, before any grouping happens.
            this.filterNotNull().filter { 1 == it.priv && 1 == it.isValid }.map {
                it.opId to it.roleId
            }.forEach {
                // An opId that cannot be parsed falls back to Int.MIN_VALUE, which is then
                // skipped. A row with a non-numeric opId therefore never creates a permission
                // entry.
                val permissionId = DataUtils.convertToInt(it.first, Int.MIN_VALUE)
                if (permissionId != Int.MIN_VALUE) {
                    // Each key's list is created the first time that permission id appears.
                    // Duplicate role ids for the same permission are still kept at this point.
                    if (null == sparseArray[permissionId]) {
                        sparseArray.put(permissionId, ArrayList())
                    }
                    sparseArray[permissionId].add(it.second)
                }
            }
            for (i in 0 until sparseArray.size()) {
                val permissionId = sparseArray.keyAt(i)
                val roles = sparseArray.valueAt(i)
                // Null role ids are removed, and the list goes through
                // invalidateRolesThenFixIfConfigError before it is registered for this permission
                // id.
                val realRoles = roles.filterNotNull().invalidateRolesThenFixIfConfigError()
                Permission.putPermission(permissionId, *realRoles.toTypedArray())
            }
        }
    }
}
