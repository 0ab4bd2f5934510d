/*
 * Runs account requests: loading a patient list, logging in, sending a verify code and binding a
 * mobile number. Each public method sets its own LiveData to START, launches a coroutine in
 * viewModelScope that awaits a Retrofit call against the BASE_URL_ALLIN base URL, then posts the
 * result and returns that same LiveData. Each launched job is appended to the inherited jobs
 * collection.
 */
package com.daldaro.health.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.daldaro.common.retrofithttputil.retrofit.RetrofitUtil
import com.daldaro.extlib.http.client.coroutineext.await
import com.daldaro.extlib.lifecycles.CancelableViewModel
import com.daldaro.extlib.lifecycles.coroutineExceptionHandler
import com.daldaro.extlib.network.AsyncData
import com.daldaro.extlib.network.retrofit.RetrofitClient
import com.daldaro.health.entity.UserAndPatientInfo
import com.daldaro.ptbasicres.base.WebFrontUtil
import kotlinx.coroutines.launch

class AccountViewModel : CancelableViewModel() {

    /**
     * Created lazily on first use, and every call returns this one instance, so a repeated request
     * shows START again and its later result replaces the earlier one.
     */
    private val getPatientListLiveData: MutableLiveData<AsyncData> by lazy { MutableLiveData<AsyncData>() }

    private val accountLoginLiveData: MutableLiveData<AsyncData> by lazy { MutableLiveData<AsyncData>() }

    private val sendVerifyCodeLiveData: MutableLiveData<AsyncData> by lazy { MutableLiveData<AsyncData>() }

    private val bindMobileLiveData: MutableLiveData<AsyncData> by lazy { MutableLiveData<AsyncData>() }

    fun getPatientList(params: HashMap<String, Any>): LiveData<AsyncData> {
        // Set before the launch so an observer of the returned LiveData sees START first; the
        // value setter must run on the main thread.
        getPatientListLiveData.value = AsyncData.START
        // The exception handler gets the same LiveData the caller observes.
        jobs += viewModelScope.launch(coroutineExceptionHandler(getPatientListLiveData)) {
            val response =
                RetrofitClient.getApiService(AccountApiService::class.java)
                    .httpGetPatientsList(hashMap = params, baseUrlType = "BASE_URL_ALLIN")
                    .await()
            getPatientListLiveData.value = AsyncData.ofResponse().withData(response)
        }
        return getPatientListLiveData
    }

    fun login(params: HashMap<String, Any>): LiveData<AsyncData> {
        accountLoginLiveData.value = AsyncData.START
        jobs += viewModelScope.launch(coroutineExceptionHandler(accountLoginLiveData)) {
            //登录 获取userId
            val loginBean =
                RetrofitClient.getApiService(AccountApiService::class.java).login(
                    body = RetrofitUtil.requestBody(params),
                    baseUrlType = "BASE_URL_ALLIN"
                ).await()
            // The profile request needs patientId, so it runs only after a successful login; this
            // check is also what makes the !! below hold.
            if (loginBean.code == 0 && loginBean.data.patientId.isNullOrEmpty().not()) {
                val patientParams = WebFrontUtil.getBaseParam()
                patientParams["patientCustomerId"] = loginBean.data.patientId!!

                //获取患者基本信息
                val patientInfo = RetrofitClient.getApiService(AccountApiService::class.java)
                    .getPatientBaseInfoApi(hashMap = patientParams, baseUrlType = "BASE_URL_ALLIN")
                    .await()

                // A failed profile lookup does not fail the login: a code 0 login with a non-zero
                // patientInfo code still yields UserAndPatientInfo(loginBean.data, null).
                val data = if (patientInfo.code == 0) {
                    UserAndPatientInfo(loginBean.data, patientInfo.data)
                } else {
                    UserAndPatientInfo(loginBean.data, null)
                }

                accountLoginLiveData.value = AsyncData.ofResponse().withData(data)
            } else {
                // Either a non-zero code or an empty patientId ends up here, reported as code
                // -1 with the server message.
                accountLoginLiveData.value = AsyncData.ofResponse()
                    .withData(UserAndPatientInfo(code = -1, message = loginBean.message))
            }
        }
        return accountLoginLiveData
    }

    fun sendVerifyCode(params: HashMap<String, Any>): LiveData<AsyncData> {
        sendVerifyCodeLiveData.value = AsyncData.START
        jobs += viewModelScope.launch(coroutineExceptionHandler(sendVerifyCodeLiveData)) {
            val response =
                RetrofitClient.getApiService(AccountApiService::class.java)
                    .sendVerifyCode(
                        body = RetrofitUtil.requestBody(params),
                        baseUrlType = "BASE_URL_ALLIN"
                    )
                    .await()
            if (response.code == 0) {
                response.data
            }
            // The whole response is posted whatever its code, so the observer has to check the
            // code itself.
            sendVerifyCodeLiveData.value = AsyncData.ofResponse().withData(response)
        }
        return sendVerifyCodeLiveData
    }

    fun bindMobile(params: HashMap<String, Any>): LiveData<AsyncData> {
        bindMobileLiveData.value = AsyncData.START
        jobs += viewModelScope.launch(coroutineExceptionHandler(bindMobileLiveData)) {
            val bindResponse =
                RetrofitClient.getApiService(AccountApiService::class.java)
                    .bindMobile(
                        body = RetrofitUtil.requestBody(params),
                        baseUrlType = "BASE_URL_ALLIN"
                    )
                    .await()
            if (bindResponse.code == 0) {
                bindResponse.data
            }

            // As in sendVerifyCode, the response is posted even when its code is non-zero.
            bindMobileLiveData.value = AsyncData.ofResponse().withData(bindResponse)
        }
        return bindMobileLiveData
    }

}
