/*
 * Routes the AsyncData states of a task rule detail request to an
 * AsyncLifecycleContext<BaseResponse<T>>, calling each callback only when it is set. Terminal and
 * unknown states detach every observer the owner holds on the LiveData before calling back, so one
 * instance covers one request.
 */
package com.daldaro.health.activity

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.daldaro.extlib.http.entity.BaseResponse
import com.daldaro.extlib.lifecycles.AsyncLifecycleContext
import com.daldaro.extlib.network.AsyncData

class TaskRuleDetailObserver<T>(private val context: AsyncLifecycleContext<BaseResponse<T>>,
                                private val liveData: LiveData<*>,
                                private val owner: LifecycleOwner) : Observer<AsyncData> {
    override fun onChanged(data: AsyncData) {
        // states: 1 start, 3 cancelled, 2 error, 4 response, -1 ignored
        when (data.state) {
            1 -> {
                context.onStartAction?.invoke()
            }
            3 -> {
                liveData.removeObservers(owner)
                context.onCancelledAction?.invoke()
            }
            2 -> {
                liveData.removeObservers(owner)
                context.onErrorAction?.invoke(data.data as? Throwable)
            }
            4 -> {
                liveData.removeObservers(owner)
                try {
                    context.onResponseAction?.invoke(data.data as? BaseResponse<T>)
                } catch (e: Exception) {
                    // An exception from the response callback is logged with its stack trace under
                    // this tag; no other callback is called for it.
                    Log.e("TaskRuleDetailObserver", "请求数据处理异常 ${e.message}", e)
                }
            }
            -1 -> {
            }
            else -> {
                liveData.removeObservers(owner)
                throw IllegalArgumentException("unKnow state: ${data.state}")
            }
        }
    }
}
