/*
 * With debug off, the message string is never built, and inlining avoids allocating the lambda.
 */
package com.daldaro.modulationsdk.view.expand

import com.daldaro.modulationsdk.model.base.SdkLog

/**
 * Logs the message built by the lambda; the lambda runs only when the SDK is in debug mode.
 */
inline fun doLog(msg: () -> String) {
    if (com.daldaro.modulationsdk.TemplateSDK.isDebug()) SdkLog.i(msg())
}
