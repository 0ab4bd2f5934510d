/*
 * Writes every message at debug level under the fixed tag "Permission".
 */
package com.daldaro.aspectlibrary.permission

import android.util.Log

/**
 * Debug log of the permission layer.
 */
internal fun logD(msg: String) {
    Log.d("Permission", msg)
}
