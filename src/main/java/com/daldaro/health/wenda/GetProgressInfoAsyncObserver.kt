/*
 * Dispatches AsyncData updates to an AsyncLifecycleContext typed for a single BaseResponse, with
 * the same state handling as GetDataAsyncObserver. The payload cast checks only for BaseResponse,
 * because T is erased, so a wrong body type surfaces only inside onResponseAction; a payload of
 * another class arrives as null.
 */
package com.daldaro.health.wenda

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.daldaro.extlib.http.entity.BaseResponse
import com.daldaro.extlib.lifecycles.AsyncLifecycleContext
import com.daldaro.extlib.network.AsyncData

/**
 * 默认的livedata处理，按状态分发到onStart、onResponse、onCancel、onError回调
 */
class GetProgressInfoAsyncObserver<T>(
    private val asyncContext: AsyncLifecycleContext<BaseResponse<T>>,
    private val liveData: LiveData<*>,
    private val owner: LifecycleOwner,
) : Observer<AsyncData> {
    override fun onChanged(t: AsyncData) {
        when (t.state) {
            1 -> {
                asyncContext.onStartAction?.invoke()
            }
            4 -> {
                // Removal comes before the callback, so a handler that throws cannot leave this
                // observer attached.
                liveData.removeObservers(owner)
                try {
                    asyncContext.onResponseAction?.invoke(
                        t.data as? BaseResponse<T>
                    )
                } catch (e: Exception) {
                    // failures while handling the response are swallowed
                }
            }
            -1 -> {
            }
            2 -> {
                liveData.removeObservers(owner)
                asyncContext.onErrorAction?.invoke(t.data as? Throwable)
            }
            3 -> {
                liveData.removeObservers(owner)
                asyncContext.onCancelledAction?.invoke()
            }
            else -> {
                // An unrecognized state detaches before throwing, so the exception leaves
                // onChanged with no observer left behind.
                liveData.removeObservers(owner)
                throw IllegalArgumentException("unKnow state: ${t.state}")
            }
        }
    }
}
