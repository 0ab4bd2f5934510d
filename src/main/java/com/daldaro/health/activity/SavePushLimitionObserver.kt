/*
 * Maps AsyncData states from the push-setting save request onto an AsyncLifecycleContext holding
 * BaseResponse<String>, handling states the same way as GetPushLimitionObserver. State 1 fires the
 * start action. States 2, 3 and 4 detach the owner's observers from the LiveData before firing the
 * error, cancel or response action. State -1 is ignored, and any other state detaches and throws
 * IllegalArgumentException.
 */
package com.daldaro.health.activity

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import com.daldaro.extlib.http.entity.BaseResponse
import com.daldaro.extlib.lifecycles.AsyncLifecycleContext
import com.daldaro.extlib.network.AsyncData

class SavePushLimitionObserver<T>(
    private val context: AsyncLifecycleContext<BaseResponse<String>>,
    private val liveData: LiveData<*>,
    private val owner: LifecycleOwner
) : Observer<AsyncData> {
    override fun onChanged(data: AsyncData) {
        when (data.state) {
            -1 -> {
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
                    context.onResponseAction?.invoke(data.data as? BaseResponse<String>)
                } catch (e: Exception) {
                    "请求数据处理异常 ${e.message}"
                }
            }
            else -> {
                liveData.removeObservers(owner)
                throw IllegalArgumentException("unKnow state: ${data.state}")
            }
        }
    }

}
