/*
 * Coroutine exception handler for the scale-end request. Cancellations pass silently, and any
 * other exception posts ScaleEndErrorToast through AndroidThreadExecutor so the toast is shown on
 * the main thread. The key given to the constructor must be CoroutineExceptionHandler.Key, or the
 * coroutine context will not find this element as its handler.
 */
package com.daldaro.health.home

import com.daldaro.extlib.threadpool.AndroidThreadExecutor
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * isScaleEnd 请求的异常处理 Handler
 */
class ScaleEndExceptionHandler(
    key: CoroutineExceptionHandler.Key
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Cancellation is how a coroutine normally stops, so it gets no toast.
        if (exception !is CancellationException) {
            val msg = "数据加载异常 message = ${exception.message}"
            AndroidThreadExecutor.getInstance().executeOnMainThread(ScaleEndErrorToast)
        }
    }
}
