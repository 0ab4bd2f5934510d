/*
 * Extension for debug logging; Java callers reach it as LogKt.logD(text).
 */
@file:JvmName("LogKt")

package com.daldaro.extlib.view

import android.util.Log

/**
 * Logs the string at debug level under the tag "extlib".
 */
fun String.logD() {
    Log.d("extlib", this)
}
