/*
 * Supplies the Android Context that permission handling works with.
 */
package com.daldaro.aspectlibrary.permission

import android.content.Context

interface PermissionSupplier{
    val permissionContext: Context
}
