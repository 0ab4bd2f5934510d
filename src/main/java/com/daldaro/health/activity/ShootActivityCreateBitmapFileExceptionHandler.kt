/*
 * A coroutine exception handler that turns any uncaught failure except cancellation into an ERROR
 * callback, so cancelled work reports nothing while failed work does.
 */
package com.daldaro.health.activity

import com.daldaro.extlib.network.AsyncData
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Des: createBitmapFile ExceptionHandler
 **/
internal class ShootActivityCreateBitmapFileExceptionHandler(val callBack: (AsyncData) -> Unit) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // On the JVM the coroutines CancellationException is an alias of this java.util.concurrent
        // class, so coroutine cancellation is filtered out here too.
        if (exception !is CancellationException) {
            callBack(AsyncData.ERROR)
        }
    }
}
