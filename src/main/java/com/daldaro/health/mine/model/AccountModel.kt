/*
 * Posts an account log-off request through Retrofit and reports it on one LiveData as AsyncData:
 * START first, then the response wrapped by withData, with failures passed to the exception
 * handler built for that same LiveData.
 */
package com.daldaro.health.mine.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.daldaro.extlib.lifecycles.CancelableViewModel
import com.daldaro.extlib.lifecycles.coroutineExceptionHandler
import com.daldaro.extlib.network.AsyncData
import com.daldaro.extlib.network.retrofit.RetrofitClient
import kotlinx.coroutines.launch
import retrofit2.await

/**
 * @desc : 用户账号model
 */
class AccountModel : CancelableViewModel() {
    /**
     * Created once and reused, so every call returns this same LiveData instance.
     */
    private val accountData: MutableLiveData<AsyncData> by lazy { MutableLiveData<AsyncData>() }

    /**
     * 注销账号
     */
    fun logOffAccount(hashMap: HashMap<String, Any>): LiveData<AsyncData> {
        // setValue runs on the calling thread before the launch, so observers get START before any
        // result.
        accountData.value = AsyncData.START
        jobs += viewModelScope.launch(
            context = coroutineExceptionHandler(
                mutableLiveData = accountData
            )
        ) {
            accountData.value = AsyncData.ofResponse().withData(
                RetrofitClient.getApiService(AccountService::class.java)
                    .logOffAccount(hashMap, "BASE_URL_ALLIN").await()
            )
        }
        return accountData
    }
}
