/*
 * LiveData observer that passes AsyncData states to an AsyncLifecycleContext. State 1 means start,
 * 2 means error, 3 cancelled, 4 response, and -1 is ignored. Each final state first removes every
 * observer that owner has on liveData, not only this one. This delivers the request result once
 * and stops later emissions reaching that owner.
 */
package com.daldaro.health.home

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.daldaro.extlib.http.entity.BaseResponse
import com.daldaro.extlib.lifecycles.AsyncLifecycleContext
import com.daldaro.extlib.network.AsyncData

/** 刷新 Token 请求的 Observer */
class TokenRefreshObserver<T>(
    private val asyncContext: AsyncLifecycleContext<T>,
    private val liveData: LiveData<*>,
    private val owner: LifecycleOwner
) : Observer<AsyncData> {

    override fun onChanged(result: AsyncData) {
        when (result.state) {
            1 -> {
                // State 1 keeps observing, because a final state still follows.
                asyncContext.onStartAction?.invoke()
            }

            2 -> {
                liveData.removeObservers(owner)
                // If data is not a Throwable, the error callback gets null.
                asyncContext.onErrorAction?.invoke(result.data as? Throwable)
            }
            3 -> {
                liveData.removeObservers(owner)
                asyncContext.onCancelledAction?.invoke()
            }
            4 -> {
                liveData.removeObservers(owner)

                try {
                    // Data that is not a BaseResponse arrives as null. The cast to T is unchecked,
                    // so a wrong T fails inside the callback, and anything the callback throws is
                    // caught here.
                    asyncContext.onResponseAction?.invoke(
                        (result.data as? BaseResponse<*>?) as T?
                    )
                } catch (e: Exception) {
                    val msg = "请求数据处理异常 ${e.message}"
                }
            }
            -1 -> {
            }
            else -> {
                // An unknown state detaches first, then throws from within LiveData's dispatch.
                liveData.removeObservers(owner)
                val msg = "unKnow state: ${result.state}"
                throw IllegalArgumentException(msg)
            }
        }
    }
}
