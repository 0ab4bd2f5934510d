/*
 * Passes each AsyncData state of the change-patient request, arriving through a LiveData, to the
 * callbacks held in an AsyncLifecycleContext. State 1 calls the start callback and keeps
 * observing. States 4, 3 and 2 first detach the owner's observers and then call the response,
 * cancelled or error callback. -1 is ignored, and any other state detaches and throws
 * IllegalArgumentException.
 */
package com.daldaro.health.login

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.daldaro.extlib.http.entity.BaseResponse
import com.daldaro.extlib.lifecycles.AsyncLifecycleContext
import com.daldaro.extlib.network.AsyncData
import com.daldaro.health.entity.ConversationIdEntity

class ChangePatientObserver(
    private val context: AsyncLifecycleContext<BaseResponse<ConversationIdEntity>>,
    private val liveData: LiveData<AsyncData>,
    private val owner: LifecycleOwner
) : Observer<AsyncData> {
    override fun onChanged(state: AsyncData) {
        when (state.state) {
            1 -> {
                context.onStartAction?.invoke()
            }
            4 -> {
                // Detaching first means later values posted to the same LiveData no longer reach
                // this request's callbacks.
                liveData.removeObservers(owner)
                try {
                    // A payload that is not a BaseResponse becomes null through the safe cast, so
                    // the response callback must accept null.
                    context.onResponseAction?.invoke(state.data  as? BaseResponse<ConversationIdEntity> )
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
