/*
 * Passes the AsyncData states of the patient-list request to an AsyncLifecycleContext typed for
 * BaseResponseListBean<OfPatientEntity>. The LiveData is watched until a final state arrives, then
 * the owner's observers are removed before the callback runs. State 1 only starts, -1 is skipped,
 * and an unlisted state detaches and throws IllegalArgumentException.
 */
package com.daldaro.health.login

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.daldaro.extlib.http.entity.BaseResponseListBean
import com.daldaro.extlib.lifecycles.AsyncLifecycleContext
import com.daldaro.extlib.network.AsyncData
import com.daldaro.health.entity.OfPatientEntity

class GetPatientListObserver(
    private val context: AsyncLifecycleContext<BaseResponseListBean<OfPatientEntity>>,
    private val liveData: LiveData<AsyncData>,
    private val owner: LifecycleOwner
) : Observer<AsyncData> {
    override fun onChanged(state: AsyncData) {
        when (state.state) {
            1 -> {
                context.onStartAction?.invoke()
            }
            4 -> {
                liveData.removeObservers(owner)
                try {
                    // The safe cast turns a payload of another type into null rather than failing
                    // here.
                    context.onResponseAction?.invoke(state.data  as? BaseResponseListBean<OfPatientEntity> )
                } catch (e: java.lang.Exception) {
                    "请求数据处理异常 ${e.message}"
                }
            }
            3 -> {
                liveData.removeObservers(owner)
                context.onCancelledAction?.invoke()
            }
            2 -> {
                liveData.removeObservers(owner)
                // The error callback receives the payload only when it is a Throwable, otherwise
                // null.
                context.onErrorAction?.invoke(state.data  as? Throwable)
            }
            -1 -> {
            }
            else -> {
                liveData.removeObservers(owner)
                throw IllegalArgumentException("unKnow state: ${state.state}")
            }
        }
    }
}
