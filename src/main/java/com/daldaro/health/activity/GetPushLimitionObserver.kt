/*
 * Turns AsyncData updates from a push-setting load request into callbacks on an
 * AsyncLifecycleContext holding BaseResponse<PushInfo>. State 1 fires the start action and keeps
 * listening. States 2, 3 and 4 are final: the observer first detaches everything the owner
 * registered on the LiveData, then fires the error, cancel or response action.
 */
package com.daldaro.health.activity

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import com.daldaro.extlib.http.entity.BaseResponse
import com.daldaro.extlib.lifecycles.AsyncLifecycleContext
import com.daldaro.extlib.network.AsyncData
import com.daldaro.health.entity.PushInfo

class GetPushLimitionObserver<T>(
    private val context: AsyncLifecycleContext<BaseResponse<PushInfo>>,
    private val liveData: LiveData<*>,
    private val owner: LifecycleOwner
) : Observer<AsyncData> {
    override fun onChanged(data: AsyncData) {
        when (data.state) {
            -1 -> {
                // State -1 is ignored without detaching, so later updates still arrive.
                return
            }
            1 -> {
                context.onStartAction?.invoke()
            }
            2 -> {
                liveData.removeObservers(owner)
                // A payload that is not a Throwable reaches the error action as null.
                context.onErrorAction?.invoke(data.data as? Throwable)
            }
            3 -> {
                liveData.removeObservers(owner)
                context.onCancelledAction?.invoke()
            }
            4 -> {
                liveData.removeObservers(owner)
                try {
                    // The cast yields null when the payload is not a BaseResponse; its type
                    // argument is not checked at run time.
                    context.onResponseAction?.invoke(data.data as? BaseResponse<PushInfo>)
                } catch (e: Exception) {
                    "请求数据处理异常 ${e.message}"
                }
            }
            else -> {
                liveData.removeObservers(owner)
                // Any other state detaches first and then throws, so the exception reaches
                // whatever dispatched the LiveData update.
                throw IllegalArgumentException("unKnow state: ${data.state}")
            }
        }
    }

}
