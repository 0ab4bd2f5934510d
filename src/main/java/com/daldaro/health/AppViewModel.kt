/*
 * Runs Retrofit calls in viewModelScope and reports each one to a LiveData: START first, then the
 * response wrapped in AsyncData. Each launch passes the same LiveData to
 * coroutineExceptionHandler, and every job is added to the jobs list from CancelableViewModel.
 */
package com.daldaro.health

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.daldaro.extlib.http.client.coroutineext.await
import com.daldaro.extlib.lifecycles.CancelableViewModel
import com.daldaro.extlib.lifecycles.coroutineExceptionHandler
import com.daldaro.extlib.network.AsyncData
import com.daldaro.extlib.network.retrofit.RetrofitClient
import kotlinx.coroutines.launch

class AppViewModel: CancelableViewModel() {
    /**
     * Every getImToken call reuses this one LiveData and returns it, so observers see the results
     * of all calls in turn.
     */
    val appViewModel:MutableLiveData<AsyncData> by lazy { MutableLiveData<AsyncData>() }

   private val customerOnlineLiveData:MutableLiveData<AsyncData> by lazy { MutableLiveData<AsyncData>() }
     val unRreadLiveData:MutableLiveData<AsyncData> by lazy { MutableLiveData<AsyncData>() }

    fun getImToken(hashMap: HashMap<String, Any>): LiveData<AsyncData> {
        // START is set before launch, on the caller's thread, which MutableLiveData.value requires
        // to be the main thread; observers thus see START before any result.
        appViewModel.value = AsyncData.START
        jobs.add(viewModelScope.launch(coroutineExceptionHandler(appViewModel)) {
            val imToken = RetrofitClient.getApiService(AccountApiService::class.java)
                .HttpGetImToken(hashMap, "BASE_URL_ALLIN")
            val profile = imToken.await()
            if (profile.code == 0) {
                profile?.data
            }
            // The whole response is posted whatever its code, so observers must check code
            // themselves.
            appViewModel.value = AsyncData.ofResponse().withData(profile)
        })
        return appViewModel
    }

    fun getMessagePrompt(params: HashMap<String, Any>): LiveData<AsyncData> {
        unRreadLiveData.value = AsyncData.START
        // Follows the same START, await, post sequence as getImToken, using unRreadLiveData.
        jobs.add(viewModelScope.launch(coroutineExceptionHandler(unRreadLiveData)) {
            val unReadInfo = RetrofitClient.getApiService(AccountApiService::class.java)
                .getMessagePrompt(params, "BASE_URL_ALLIN")
           val  unreadCount = unReadInfo.await()
            unRreadLiveData.value = AsyncData.ofResponse().withData(unreadCount)
        })
        return unRreadLiveData
    }


}
