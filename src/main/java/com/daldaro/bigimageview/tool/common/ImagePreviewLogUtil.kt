/*
 * Logs debug and info lines under the caller's simple class name, so a class Foo logs under "Foo".
 */
package com.daldaro.bigimageview.tool.common

import android.util.Log

/**
 * The preview's log lines, tagged with the calling class.
 */
object ImagePreviewLogUtil {
    fun d(clazz: Class<*>, msg: String) {
        Log.d(clazz.simpleName, msg)
    }

    fun i(clazz: Class<*>, msg: String) {
        Log.i(clazz.simpleName, msg)
    }
}
