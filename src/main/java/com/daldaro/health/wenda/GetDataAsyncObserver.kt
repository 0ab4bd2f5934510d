/*
 * Turns AsyncData updates from a LiveData into calls on an AsyncLifecycleContext whose payload is
 * a BaseResponseListBean, chosen by the numeric state. States 2, 3 and 4, and any unknown state,
 * remove every observer the owner holds on liveData, this one included, so no later update reaches
 * it. States 1 and -1 keep observing.
 */
package com.daldaro.health.wenda

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.daldaro.extlib.http.entity.BaseResponseListBean
import com.daldaro.extlib.lifecycles.AsyncLifecycleContext
import com.daldaro.extlib.network.AsyncData

class GetDataAsyncObserver<T>(
    private val asyncContext: AsyncLifecycleContext<BaseResponseListBean<T>>,
    private val liveData: LiveData<*>,
    private val owner: LifecycleOwner,
) : Observer<AsyncData> {
    override fun onChanged(t: AsyncData) {
        when (t.state) {
            1 -> {
                asyncContext.onStartAction?.invoke()
            }
            4 -> {
                // Observers are removed before the callback runs, so even a handler that throws
                // stops further updates.
                liveData.removeObservers(owner)
                try {
                    asyncContext.onResponseAction?.invoke(
                        t.data as? BaseResponseListBean<T>
                    )
                } catch (e: Exception) {
                    // failures while handling the response are swallowed
                }
            }
            -1 -> {
            }
            2 -> {
                liveData.removeObservers(owner)
                // A payload that is not a Throwable reaches onErrorAction as null.
                asyncContext.onErrorAction?.invoke(t.data as? Throwable)
            }
            3 -> {
                liveData.removeObservers(owner)
                asyncContext.onCancelledAction?.invoke()
            }
            else -> {
                liveData.removeObservers(owner)
                throw IllegalArgumentException("unKnow state: ${t.state}")
            }
        }
    }
}
