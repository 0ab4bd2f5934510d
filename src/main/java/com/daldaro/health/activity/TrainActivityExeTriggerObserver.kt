/*
 * Forwards AsyncData states from a LiveData to the matching action of an AsyncLifecycleContext: 1
 * start, 4 response, 2 error, 3 cancelled. Start and the ignored -1 keep the observer attached;
 * every other state detaches before its action runs, so one request yields at most one outcome.
 */
package com.daldaro.health.activity

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.daldaro.extlib.http.entity.BaseResponse
import com.daldaro.extlib.lifecycles.AsyncLifecycleContext
import com.daldaro.extlib.network.AsyncData

/**
 * Des:执行触发指令
 **/
class TrainActivityExeTriggerObserver<T>(
    private val lifecycleContext: AsyncLifecycleContext<BaseResponse<T>>,
    private val liveData: LiveData<AsyncData>,
    private val owner: LifecycleOwner
) : Observer<AsyncData> {

    override fun onChanged(it: AsyncData) {
        // -1: ignored, 1: start, 2: error, 3: cancelled, 4: response
        when (it.state) {
            1 -> lifecycleContext.onStartAction?.invoke()
            4 -> {
                // removeObservers(owner) removes every observer this owner has on the LiveData,
                // not only this one.
                liveData.removeObservers(owner)
                try {
                    // as? checks only the BaseResponse class because T is erased; a payload of
                    // another class arrives as null. Exceptions from the action are swallowed and
                    // not passed to the error action.
                    lifecycleContext.onResponseAction?.invoke(it.data as? BaseResponse<T>)
                } catch (e: Exception) {
                    "请求数据处理异常 ${e.message}"
                }
            }
            2 -> {
                liveData.removeObservers(owner)
                lifecycleContext.onErrorAction?.invoke(it.data as? Throwable)
            }
            3 -> {
                liveData.removeObservers(owner)
                lifecycleContext.onCancelledAction?.invoke()
            }
            -1 -> {
            }
            else -> {
                // An unknown state detaches the observers before throwing, so it cannot be
                // delivered to them again.
                liveData.removeObservers(owner)
                throw IllegalArgumentException("unKnow state: ${it.state}")
            }
        }
    }
}
