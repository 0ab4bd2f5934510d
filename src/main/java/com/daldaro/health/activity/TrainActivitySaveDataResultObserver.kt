/*
 * Routes AsyncData states for the save-data request to an AsyncLifecycleContext. State 1 runs the
 * start action and keeps listening, -1 is ignored, and states 4, 2 and 3 first remove all of the
 * owner's observers on the LiveData and then run the response, error or cancelled action. Data is
 * cast with as?, so a payload of the wrong class reaches the action as null.
 */
package com.daldaro.health.activity

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.daldaro.extlib.http.entity.BaseResponse
import com.daldaro.extlib.lifecycles.AsyncLifecycleContext
import com.daldaro.extlib.network.AsyncData

/**
 * Des:saveDataResultInfo result
 **/
class TrainActivitySaveDataResultObserver<T>(
    private val lifecycleContext: AsyncLifecycleContext<BaseResponse<T>>,
    private val liveData: LiveData<AsyncData>,
    private val owner: LifecycleOwner
) : Observer<AsyncData> {

    override fun onChanged(it: AsyncData) {
        // -1: ignored, 1: start, 2: error, 3: cancelled, 4: response
        when (it.state) {
            1 -> lifecycleContext.onStartAction?.invoke()
            4 -> {
                liveData.removeObservers(owner)
                // An exception from the response action stops here: it is neither rethrown nor
                // passed to the error action.
                try {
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
                // Unknown states detach first and then throw IllegalArgumentException naming the
                // state.
                liveData.removeObservers(owner)
                throw IllegalArgumentException("unKnow state: ${it.state}")
            }
        }
    }
}
