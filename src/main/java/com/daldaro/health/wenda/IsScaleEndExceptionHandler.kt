/*
 * Coroutine exception handler that ignores cancellation and, for any other failure, posts
 * IsScaleEndToastRunnable to the main thread through AndroidThreadExecutor. The caller supplies
 * the key instead of it being fixed here.
 */
package com.daldaro.health.wenda

import com.daldaro.extlib.threadpool.AndroidThreadExecutor
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class IsScaleEndExceptionHandler(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        when (exception) {
            is CancellationException -> {
                return
            }
            else -> {
                AndroidThreadExecutor.getInstance().executeOnMainThread(IsScaleEndToastRunnable)
            }
        }
    }

}
