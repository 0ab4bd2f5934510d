/*
 * Relays the states of one asynchronous patient-info request from a LiveData of AsyncData to the
 * callbacks held in an AsyncLifecycleContext. States 1 (loading) and -1 keep the observer
 * attached. States 2, 3 and 4, and any unknown state, first call removeObservers(owner), which
 * drops every observer that owner has on liveData, not just this one. After that, the callbacks
 * see at most one final outcome from this observer.
 */
package com.daldaro.health.home

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.daldaro.extlib.http.entity.BaseResponse
import com.daldaro.extlib.lifecycles.AsyncLifecycleContext
import com.daldaro.extlib.network.AsyncData
import com.daldaro.health.entity.PatientInfo

class GetPatientInfoObserver<T>(val lifecycleContext:AsyncLifecycleContext<BaseResponse<PatientInfo>>,
                                   val liveData: LiveData<*>,
                                   val owner: LifecycleOwner)
    :Observer<AsyncData> {
    override fun onChanged(t: AsyncData) {
        // A null value throws, so every emission must be non-null.
        when ((t as AsyncData).state) {
            -1 -> {
                //忽略
            }
            1 -> {
                //加载中
                lifecycleContext.onStartAction?.invoke()
            }
            2 -> {
                //加载失败:停止观察,回调错误
                liveData.removeObservers(owner)
                // If data is not a Throwable, onErrorAction receives null.
                val error: Throwable? = t.data as? Throwable
                lifecycleContext.onErrorAction?.invoke(error)
            }
            3 -> {
                //任务取消
                liveData.removeObservers(owner)
                lifecycleContext.onCancelledAction?.invoke()

            }
            4 -> {
                //加载成功:执行加载成功后的操作
                liveData.removeObservers(owner)
                // Exceptions from the cast or from onResponseAction are caught below and not
                // rethrown.
                try {
                    // as? checks only the BaseResponse class, since the PatientInfo argument is
                    // erased; other data yields null.
                    val data: BaseResponse<PatientInfo>? = t.data as? BaseResponse<PatientInfo>
                    lifecycleContext.onResponseAction?.invoke( data)
                }catch (e:Exception){
                    val message = "请求数据处理异常 ${e.message}"
                }
            }
            else ->{
                //未定义状态:抛出异常
                liveData.removeObservers(owner)
                throw IllegalArgumentException("unKnow state: ${t.state}")
            }
        }
    }

}
