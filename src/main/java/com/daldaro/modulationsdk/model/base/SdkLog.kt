/*
 * Both levels check the debug flag on every call, so switching debug mode takes effect at once.
 */
package com.daldaro.modulationsdk.model.base

import android.util.Log
import com.daldaro.modulationsdk.TemplateSDK

/**
 * The SDK's log: writes to logcat under TemplateSDK's tag while the SDK runs in debug mode.
 */
object SdkLog {
    fun i(msg: String) {
        if (TemplateSDK.isDebug()) Log.i(TemplateSDK.TAG, msg)
    }

    fun e(msg: String) {
        if (TemplateSDK.isDebug()) Log.e(TemplateSDK.TAG, msg)
    }
}
