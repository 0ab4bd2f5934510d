/*
 * Delivers one request's AsyncData states to an AsyncLifecycleContext: 1 calls the start action,
 * and the final states 4, 2 and 3 detach the owner's observers before calling the response, error
 * or cancelled action. State -1 is ignored and keeps the observer; any unrecognised state detaches
 * and throws IllegalArgumentException. Payloads are cast with as?, so data of the wrong class
 * arrives as null.
 */
package com.daldaro.health.activity

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.daldaro.extlib.http.entity.BaseResponse
import com.daldaro.extlib.lifecycles.AsyncLifecycleContext
import com.daldaro.extlib.network.AsyncData

/**
 * Des:getTaskRuleDetail
 **/
class TrainActivityGetTaskRuleDetailObserver<T>(
    private val lifecycleContext: AsyncLifecycleContext<BaseResponse<T>>,
    private val liveData: LiveData<AsyncData>,
    private val owner: LifecycleOwner
) : Observer<AsyncData> {

    override fun onChanged(it: AsyncData) {
        // -1: ignored, 1: start, 2: error, 3: cancelled, 4: response
        when (it.state) {
            1 -> lifecycleContext.onStartAction?.invoke()
            4 -> {
                // Detaching comes first, so a response action that posts a new value to the same
                // LiveData does not re-enter this observer.
                liveData.removeObservers(owner)
                // A failure inside the response action is passed to the error action rather than
                // crashing the observer.
                try {
                    lifecycleContext.onResponseAction?.invoke(it.data as? BaseResponse<T>)
                } catch (e: Exception) {
                    lifecycleContext.onErrorAction?.invoke(e)
                }
            }
            2 -> {
                liveData.removeObservers(owner)
                // An error payload that is not a Throwable reaches the error action as null.
                lifecycleContext.onErrorAction?.invoke(it.data as? Throwable)
            }
            3 -> {
                liveData.removeObservers(owner)
                lifecycleContext.onCancelledAction?.invoke()
            }
            -1 -> {
            }
            else -> {
                liveData.removeObservers(owner)
                throw IllegalArgumentException("unKnow state: ${it.state}")
            }
        }
    }
}
