/*
 * Runs the two push limitation requests and publishes their progress through LiveData. Each method
 * posts START, then launches a coroutine in viewModelScope that awaits the Retrofit call and posts
 * the wrapped response. Failures go to the exception handler bound to the same LiveData. Each job
 * is added to the inherited jobs list.
 */
package com.daldaro.health

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.daldaro.extlib.http.client.coroutineext.await
import com.daldaro.extlib.http.entity.BaseResponse
import com.daldaro.extlib.lifecycles.CancelableViewModel
import com.daldaro.extlib.lifecycles.coroutineExceptionHandler
import com.daldaro.extlib.network.AsyncData
import com.daldaro.extlib.network.retrofit.RetrofitClient
import com.daldaro.common.retrofithttputil.retrofit.RetrofitUtil
import com.daldaro.health.entity.PushInfo
import kotlinx.coroutines.launch

class PushViewModel : CancelableViewModel() {

    /**
     * Every call returns this same instance, so repeated requests feed one stream, and observers
     * see START followed by the result or the failure.
     */
    val getPushData: MutableLiveData<AsyncData> by lazy { MutableLiveData() }
    val pushLiveData: MutableLiveData<AsyncData> by lazy { MutableLiveData() }

    fun getPushLimition(hashMap: HashMap<String,Any>):LiveData<AsyncData>{
        // Assigning value directly means this must be called on the main thread.
        getPushData.value = AsyncData.START
        jobs.add(viewModelScope.launch(coroutineExceptionHandler(getPushData)){
            val getPushLimit = RetrofitClient.getApiService(PushApiService::class.java)
                .getPushLimition(hashMap,"BASE_URL_ALLIN")
            val result = getPushLimit.await()
            if (result.code == 0) {
                val data = result.data
            }

            // The response is wrapped whatever its code, so observers must check the code
            // themselves.
            getPushData.value = AsyncData.ofResponse().withData(result)
        })
        return getPushData
    }

    fun savePushLimition(hashMap:HashMap<String,Any>):LiveData<AsyncData>{
        pushLiveData.value = AsyncData.START
        jobs.add(viewModelScope.launch(coroutineExceptionHandler(pushLiveData)) {
            val pushSaveLimit = RetrofitClient.getApiService(PushApiService::class.java)
                .savePushLimition(RetrofitUtil.requestBody(hashMap), "BASE_URL_ALLIN")
            val pushSaveLimitRes = pushSaveLimit.await()
            if (pushSaveLimitRes.code == 0) {
                val res = pushSaveLimitRes.data
            }
            pushLiveData.value =
                AsyncData.ofResponse().withData(pushSaveLimitRes)
        })
        return pushLiveData
    }
}
