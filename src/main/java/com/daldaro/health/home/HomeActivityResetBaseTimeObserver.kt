/*
 * Connects an AsyncData LiveData to the callbacks in an AsyncLifecycleContext. State 1 runs the
 * start action, 4 the response action, 3 the cancel action and 2 the error action. Each of those
 * last three first removes all of the owner's observers from the LiveData, so at most one final
 * outcome is delivered. State -1 is ignored; any other state removes the observers and throws.
 */
package com.daldaro.health.home

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.daldaro.extlib.http.entity.BaseResponse
import com.daldaro.extlib.lifecycles.AsyncLifecycleContext
import com.daldaro.extlib.network.AsyncData

class HomeActivityResetBaseTimeObserver<T>(private val lifecycleContext: AsyncLifecycleContext<T>,
                                           private val liveData: LiveData<*>,
                                           private val owner: LifecycleOwner)

    : Observer<Any?> {

    /**
     * Casts the value to AsyncData without a check, so any other type throws ClassCastException.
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
                // An exception from the cast or from the response action is caught here and goes
                // no further.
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
                // An error payload that is not a Throwable reaches the error action as null.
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
