/*
 * Loads question-and-answer chat data by running network calls in viewModelScope and reporting
 * each call's progress through its own LiveData of AsyncData. Each public method sets START
 * synchronously, launches a coroutine recorded in jobs, awaits a Retrofit call against
 * "BASE_URL_ALLIN", and posts the result wrapped with ofResponse().withData. Exceptions go to the
 * coroutineExceptionHandler built for that same LiveData. getMessageList reads and writes the
 * conversation id held in UserMgr, so later calls reuse it.
 */
package com.daldaro.health.wenda

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.daldaro.common.retrofithttputil.retrofit.RetrofitUtil
import com.daldaro.extlib.config.UserMgr
import com.daldaro.extlib.http.client.coroutineext.await
import com.daldaro.extlib.lifecycles.CancelableViewModel
import com.daldaro.extlib.lifecycles.coroutineExceptionHandler
import com.daldaro.extlib.network.AsyncData
import com.daldaro.extlib.network.retrofit.RetrofitClient
import com.daldaro.health.login.AccountApiService
import kotlinx.coroutines.launch

class QuestionAnswerViewModel: CancelableViewModel() {

    /**
     * Created once and shared by every call, so repeated calls all report here and the last
     * coroutine to finish sets the final value.
     */
    internal val getMessageListLiveData: MutableLiveData<AsyncData> by lazy { MutableLiveData<AsyncData>() }
    /**
     * The caller's map is changed in place: patientCustomerId and conversationId keys are added to
     * it.
     */
    fun getMessageList(hashMap: HashMap<String, Any>): LiveData<AsyncData> {
        // Set before launching so observers see START right away, ahead of any result.
        getMessageListLiveData.value = AsyncData.START
        jobs.add(viewModelScope.launch(coroutineExceptionHandler(getMessageListLiveData)) {
            // Without a stored conversation id, one is requested and cached before loading the messages
            if (UserMgr.getConversationId().isNullOrEmpty()) {
                 // A null customerId is sent as an empty string instead of stopping the request.
                 hashMap["patientCustomerId"] = UserMgr.customerId ?: ""
                val response = RetrofitClient
                    .getApiService(QuestionAnswerApi::class.java)
                    .getConversationIdApi(
                        hashMap,
                        "BASE_URL_ALLIN"
                    ).await()

                // A non-zero code or missing id ends in ofError without requesting messages, and
                // nothing is cached, so the next call asks for an id again.
                if (response.code == 0 && response.data.conversationId != null) {
                    UserMgr.setConversationId(response.data.conversationId!!)
                    hashMap["conversationId"] = response.data.conversationId!!
                    val result = RetrofitClient
                        .getApiService(QuestionAnswerApi::class.java)
                        .getMessageListApi(
                            hashMap,
                            "BASE_URL_ALLIN"
                        ).await()
                    // The response is wrapped as it is; its own code is not checked here.
                    getMessageListLiveData.value = AsyncData.ofResponse().withData(result)
                }else{
                    getMessageListLiveData.value = AsyncData.ofError()
                }

            } else {
                // The !! relies on the isNullOrEmpty check above having been false.
                hashMap["conversationId"] = UserMgr.getConversationId()!!
                val result = RetrofitClient
                    .getApiService(QuestionAnswerApi::class.java)
                    .getMessageListApi(
                        hashMap,
                        "BASE_URL_ALLIN"
                    ).await()
                getMessageListLiveData.value = AsyncData.ofResponse().withData(result)
            }
        })
        return getMessageListLiveData
    }

    internal val getPatientBaseInfoLiveData: MutableLiveData<AsyncData> by lazy { MutableLiveData<AsyncData>() }
    fun getPatientBaseInfo(hashMap: HashMap<String, Any>): LiveData<AsyncData> {
        getPatientBaseInfoLiveData.value = AsyncData.START
        jobs.add(viewModelScope.launch(coroutineExceptionHandler(getPatientBaseInfoLiveData)) {
            val result = RetrofitClient
                .getApiService(AccountApiService::class.java)
                .getPatientBaseInfoApi(
                    hashMap,
                    "BASE_URL_ALLIN"
                ).await()
            getPatientBaseInfoLiveData.value = AsyncData.ofResponse().withData(result)
        })
        return getPatientBaseInfoLiveData
    }


    /**
     * The property and the method below share one name, which Kotlin allows because one is a
     * property and the other a function.
     */
    internal val getWendaProgress: MutableLiveData<AsyncData> by lazy { MutableLiveData<AsyncData>() }
    fun getWendaProgress(hashMap: HashMap<String, Any>): LiveData<AsyncData> {
        getWendaProgress.value = AsyncData.START
        jobs.add(viewModelScope.launch(coroutineExceptionHandler(getWendaProgress)) {
            val result = RetrofitClient
                .getApiService(QuestionAnswerApi::class.java)
                .getWendaProgressApi(
                    RetrofitUtil.requestBody(hashMap),
                    "BASE_URL_ALLIN"
                ).await()
            getWendaProgress.value = AsyncData.ofResponse().withData(result)
        })
        return getWendaProgress
    }

}
