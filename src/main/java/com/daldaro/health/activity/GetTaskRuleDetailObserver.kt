/*
 * Maps each AsyncData state from a LiveData onto one callback of an AsyncLifecycleContext typed to
 * BaseResponse<T>. States -1 and 1 keep the observer attached. States 2, 3 and 4 detach all of the
 * owner's observers from the LiveData and then call the error, cancel or response callback.
 */
package com.daldaro.health.activity

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.daldaro.extlib.http.entity.BaseResponse
import com.daldaro.extlib.lifecycles.AsyncLifecycleContext
import com.daldaro.extlib.network.AsyncData

class GetTaskRuleDetailObserver<T>(
    private val context: AsyncLifecycleContext<BaseResponse<T>>,
    private val liveData: LiveData<*>,
    private val owner: LifecycleOwner
) : Observer<AsyncData> {

    override fun onChanged(t: AsyncData) {
        val data = t!!
        when (data.state) {
            // 忽略
            -1 -> {
            }

            // 开始
            1 -> {
                context.onStartAction?.invoke()
            }

            // 出错
            2 -> {
                liveData.removeObservers(owner)
                // A payload of any other type gives onErrorAction null.
                context.onErrorAction?.invoke(data.data as? Throwable)
            }

            // 取消
            3 -> {
                liveData.removeObservers(owner)
                context.onCancelledAction?.invoke()
            }

            // 返回数据
            4 -> {
                liveData.removeObservers(owner)
                try {
                    // A non-BaseResponse payload is passed on as null, and an exception thrown by
                    // the callback is swallowed.
                    context.onResponseAction?.invoke(data.data as? BaseResponse<T>)
                } catch (e: Exception) {
                    val message = "请求数据处理异常 ${e.message}"
                }
            }

            else -> {
                liveData.removeObservers(owner)
                // Unhandled states, for example 0, detach and then throw.
                throw IllegalArgumentException("unKnow state: ${data.state}")
            }
        }
    }
}
