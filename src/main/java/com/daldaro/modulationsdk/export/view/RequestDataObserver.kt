/*
 * Routes each AsyncData state from a LiveData to the matching action in an AsyncLifecycleContext.
 * State 1 runs the start action, 2 the error action, 3 the cancel action, and 4 the response
 * action with the data cast to TemplateListData. Every state other than -1 and 1 first removes all
 * of owner's observers from the LiveData, so each request reports at most one terminal result.
 */
package com.daldaro.modulationsdk.export.view

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import com.daldaro.extlib.lifecycles.AsyncLifecycleContext
import com.daldaro.extlib.network.AsyncData
import com.daldaro.modulationsdk.export.TemplateListData

class RequestDataObserver<T>(
    private val lifecycleContext: AsyncLifecycleContext<TemplateListData?>,
    private val liveData: LiveData<*>,
    private val owner: LifecycleOwner
) : Observer<AsyncData> {
    override fun onChanged(asyncData: AsyncData) {
        when (asyncData.state) {
            -1 -> {}
            1 -> lifecycleContext.onStartAction?.invoke()
            2 -> {
                liveData.removeObservers(owner)
                // The safe cast yields null when data is not a Throwable, and the action still
                // runs.
                lifecycleContext.onErrorAction?.invoke(asyncData.data as? Throwable)
            }
            3 -> {
                liveData.removeObservers(owner)
                lifecycleContext.onCancelledAction?.invoke()
            }
            4 -> {
                liveData.removeObservers(owner)
                try {
                    lifecycleContext.onResponseAction?.invoke(asyncData.data as? TemplateListData)
                } catch (e: Exception) {
                    // An exception thrown by the response action is caught here and goes no
                    // further than this local message.
                    val message = "请求数据处理异常 ${e.message}"
                }
            }
            else -> {
                // Observers are removed before throwing, so an unknown state also ends
                // observation.
                liveData.removeObservers(owner)
                throw IllegalArgumentException("unKnow state: ${asyncData.state}")
            }
        }
    }
}
