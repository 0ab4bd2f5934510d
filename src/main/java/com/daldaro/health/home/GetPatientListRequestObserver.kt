/*
 * Bridges a request's AsyncData stream on a LiveData to the callbacks of an AsyncLifecycleContext
 * typed for a BaseResponseListBean of GetPatientListItem. States 1 and -1 keep it registered,
 * while 2, 3 and 4 end the observation for the owner and call back once.
 */
package com.daldaro.health.home

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import com.daldaro.extlib.http.entity.BaseResponseListBean
import com.daldaro.extlib.lifecycles.AsyncLifecycleContext
import com.daldaro.extlib.network.AsyncData

class GetPatientListRequestObserver(
    private val context: AsyncLifecycleContext<BaseResponseListBean<GetPatientListItem?>>,
    private val liveData: LiveData<AsyncData>,
    private val owner: LifecycleOwner
) : Observer<AsyncData> {

    override fun onChanged(data: AsyncData) {
        when (data.state) {
            // 请求成功
            4 -> {
                // Because removeObservers works per owner, any other observers on this LiveData
                // under the same owner stop as well.
                liveData.removeObservers(owner)
                try {
                    this.context.onResponseAction?.invoke(data.data as? BaseResponseListBean<GetPatientListItem?>)
                } catch (e: Exception) {
                    val message = "请求数据处理异常 ${e.message}"
                }
            }
            // 请求失败
            2 -> {
                liveData.removeObservers(owner)
                context.onErrorAction?.invoke(data.data as? Throwable)
            }
            // 请求取消
            3 -> {
                liveData.removeObservers(owner)
                context.onCancelledAction?.invoke()
            }
            -1 -> { }
            // 开始请求
            1 -> this.context.onStartAction?.invoke()
            else -> {
                // Codes other than -1, 1, 2, 3 and 4, for example 0, are rejected after detaching.
                liveData.removeObservers(owner)
                throw IllegalArgumentException("unKnow state: ${data.state}")
            }
        }
    }
}
