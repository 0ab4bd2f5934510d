/*
 * Carries an optional Context, a permission id and a titleType (default 0).
 */
package com.daldaro.aspectlibrary.permission

import android.content.Context

data class PData
constructor(
    val context: Context?,
    val permissionId: Int,
    var titleType:Int? = 0
)
