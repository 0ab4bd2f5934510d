/*
 * Reports a finished save to the callback as a response-state AsyncData, which createBitmapFile
 * sends through the main dispatcher.
 */
package com.daldaro.health.activity

import com.daldaro.extlib.network.AsyncData

/**
 * Des: createBitmapFile callback
 **/
internal fun sendBitmapFileResponse(callBack: (AsyncData) -> Unit) {
    callBack(AsyncData.ofResponse())
}
