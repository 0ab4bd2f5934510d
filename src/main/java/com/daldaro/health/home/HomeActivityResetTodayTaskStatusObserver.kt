/*
 * Same state handling as the base-time observer: 1 start, 4 response, 3 cancel, 2 error, each
 * final state first removing the owner's observers so that only one outcome is delivered. State -1
 * does nothing and an unknown state removes the observers and throws IllegalArgumentException.
 */
package com.daldaro.health.home

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.daldaro.extlib.http.entity.BaseResponse
import com.daldaro.extlib.lifecycles.AsyncLifecycleContext
import com.daldaro.extlib.network.AsyncData

class HomeActivityResetTodayTaskStatusObserver<T>(private val lifecycleContext: AsyncLifecycleContext<T>,
                                                  private val liveData: LiveData<*>,
                                                  private val owner: LifecycleOwner)

    : Observer<Any?> {

    /**
     * Casts the value to AsyncData without a check; any other type throws ClassCastException.
     */
    override fun onChanged(it: Any?) {
        @Suppress("UNCHECKED_CAST")
        onChanged(it as AsyncData)
    }

    fun onChanged(it: AsyncData) {
        when (it.state) {
            1 -> {
                lifecycleContext.onStartAction?.invoke()
            }
            4 -> {
                liveData.removeObservers(owner)
                // The response payload is cast to the caller's type; exceptions from the cast or
                // the action are caught and not passed on.
                try {
                    @Suppress("UNCHECKED_CAST", "IMPLICIT_CAST_TO_ANY")
                    lifecycleContext.onResponseAction?.invoke(it.data as? BaseResponse<out Any?> as T?)
                } catch (e: Exception) {
                    val s = "请求数据处理异常 " + e.message
                }
            }
            3 -> {
                liveData.removeObservers(owner)
                lifecycleContext.onCancelledAction?.invoke()
            }
            2 -> {
                liveData.removeObservers(owner)
                // A non-Throwable payload reaches the error action as null.
                @Suppress("UNCHECKED_CAST")
                lifecycleContext.onErrorAction?.invoke(it.data as? Throwable)
            }
            -1 -> {
            }
            else -> {
                liveData.removeObservers(owner)
                throw IllegalArgumentException("unKnow state: " + it.state)
            }
        }
    }
}
