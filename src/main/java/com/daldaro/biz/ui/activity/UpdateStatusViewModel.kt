/*
 * Runs the two update-status requests in viewModelScope and reports them through LiveData. Each
 * public method sets START, registers a launched coroutine in jobs, builds a request body from the
 * map, awaits the Call and stores the wrapped response, then returns the same lazily created
 * LiveData.
 */
package com.daldaro.biz.ui.activity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.daldaro.common.retrofithttputil.retrofit.RetrofitUtil
import com.daldaro.extlib.http.client.coroutineext.await
import com.daldaro.extlib.lifecycles.CancelableViewModel
import com.daldaro.extlib.lifecycles.coroutineExceptionHandler
import com.daldaro.extlib.network.AsyncData
import com.daldaro.extlib.network.retrofit.RetrofitClient

import kotlinx.coroutines.launch

class UpdateStatusViewModel : CancelableViewModel() {

    /**
     * Created once on first use, so every call returns and updates this same instance.
     */
    private val submitAndNextTaskLiveData by lazy { MutableLiveData<AsyncData>() }

    fun submitAndNextTask(hashMap:HashMap<String,Any>): LiveData<AsyncData> {
        submitAndNextTaskLiveData.value = AsyncData.START
        jobs.add(
            viewModelScope.launch(coroutineExceptionHandler(submitAndNextTaskLiveData)) {
                val resultCall =
                    RetrofitClient.getApiService(UpdateStatusApiService::class.java)
                        .submitAndNextTaskApi(RetrofitUtil.requestBody(hashMap))
                submitAndNextTaskLiveData.value =
                    AsyncData.ofResponse().withData(resultCall.await())
            }
        )

        return submitAndNextTaskLiveData
    }

    private val tempSaveData by lazy { MutableLiveData<AsyncData>() }

    fun tempSave(hashMap:HashMap<String,Any>): LiveData<AsyncData> {
        tempSaveData.value = AsyncData.START
        jobs.add(
            viewModelScope.launch(coroutineExceptionHandler(tempSaveData)) {
                val resultCall =
                    RetrofitClient.getApiService(UpdateStatusApiService::class.java)
                        .tempSave(RetrofitUtil.requestBody(hashMap))
                val result = resultCall.await()
                if (result.code==0){
                    result.data
                }
                // Stored whatever code the response carries, so observers must check it
                // themselves.
                tempSaveData.value =
                    AsyncData.ofResponse().withData(result)
            }
        )

        return tempSaveData
    }
}
