/*
 * Runs the home screen's network requests and exposes each one as a LiveData<AsyncData> for the
 * caller to observe. Every public method follows the same steps. It sets its LiveData to
 * AsyncData.START, launches a coroutine in viewModelScope that awaits a Retrofit call, and then
 * sets the LiveData to AsyncData.ofResponse().withData(response). The coroutine's exception
 * handler is built from that same LiveData, and the Job is added to jobs. Each method returns the
 * same LiveData instance on every call, so repeated calls re-emit to observers already attached,
 * and getHomeExercisesList, getPatientInfo and getPatientInfoVThree all share one instance.
 */
package com.daldaro.health.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.daldaro.common.retrofithttputil.retrofit.RetrofitUtil
import com.daldaro.extlib.http.client.coroutineext.await
import com.daldaro.extlib.lifecycles.CancelableViewModel
import com.daldaro.extlib.lifecycles.coroutineExceptionHandler
import com.daldaro.extlib.network.AsyncData
import com.daldaro.extlib.network.retrofit.RetrofitClient
import com.daldaro.health.wenda.QuestionAnswerApi

import java.util.HashMap

import kotlinx.coroutines.launch

/**
 * LiveData.value is assigned directly, both before launch and after await, so the public methods
 * must be called on the main thread; viewModelScope dispatches on the main thread, which keeps the
 * assignments inside the coroutines there too.
 */
class HomeViewModel : CancelableViewModel() {

    /**
     * Each backing MutableLiveData is created lazily on first access and lives as long as the
     * ViewModel; callers only ever receive it typed as read-only LiveData.
     */
    private val homeStreamIcon: MutableLiveData<AsyncData> by lazy { MutableLiveData<AsyncData>() }

    /**
     * Shared by getHomeExercisesList, getPatientInfo and getPatientInfoVThree, so an observer
     * obtained from any one of them also receives START and results from the other two.
     */
    private val homePatintenDetails: MutableLiveData<AsyncData> by lazy { MutableLiveData<AsyncData>() }

    /**
     * This property has the same name as the getPatientDetails method; inside that method the bare
     * name resolves to this property, as it does for getTokenVerifyData and getTokenRefreshData.
     */
    private val getPatientDetails: MutableLiveData<AsyncData> by lazy { MutableLiveData<AsyncData>() }

    private val homeReportDetails: MutableLiveData<AsyncData> by lazy { MutableLiveData<AsyncData>() }

    private val submitAndNextTaskLiveData: MutableLiveData<AsyncData> by lazy { MutableLiveData<AsyncData>() }

    private val getReportDialogLiveData: MutableLiveData<AsyncData> by lazy { MutableLiveData<AsyncData>() }

    private val updateReportDialogLiveData: MutableLiveData<AsyncData> by lazy { MutableLiveData<AsyncData>() }

    private val getTaintsPendingData: MutableLiveData<AsyncData> by lazy { MutableLiveData<AsyncData>() }

    private val getTokenVerifyData: MutableLiveData<AsyncData> by lazy { MutableLiveData<AsyncData>() }

    private val getTokenRefreshData: MutableLiveData<AsyncData> by lazy { MutableLiveData<AsyncData>() }

    private val voicePacketsDetails: MutableLiveData<AsyncData> by lazy { MutableLiveData<AsyncData>() }

    private val resetTodayTaskStatusLiveData: MutableLiveData<AsyncData> by lazy { MutableLiveData<AsyncData>() }

    private val resetBaseTimeLiveData: MutableLiveData<AsyncData> by lazy { MutableLiveData<AsyncData>() }

    private val appUpGradeLiveData: MutableLiveData<AsyncData> by lazy { MutableLiveData<AsyncData>() }

    /**
     * 获取应用升级信息
     */
    fun getAppUpGradeInfo(hashMap: HashMap<String, Any>): LiveData<AsyncData> {
        // START is set before launching so that an observer attached to the returned LiveData sees
        // the loading state until the response or the exception handler replaces it.
        appUpGradeLiveData.value = AsyncData.START
        val job = viewModelScope.launch(coroutineExceptionHandler(appUpGradeLiveData)) {
            // The map is passed to the service unchanged, unlike the methods that first convert it
            // with RetrofitUtil.requestBody.
            val response = RetrofitClient.getApiService(HomeApiService::class.java)
                .getAppUpGradeInfo(hashMap, "BASE_URL_ALLIN").await()
            if (response.code == 0) {
                response.data?.apply {

                }
            }
            // The response is posted whatever its code, so observers must check the code
            // themselves; if await throws, this line is skipped and the exception goes to the
            // handler built from this LiveData.
            appUpGradeLiveData.value = AsyncData.ofResponse().withData(response)
        }
        // The job is added to jobs together with the job of every other request in this class.
        jobs.add(job)
        return appUpGradeLiveData
    }


    fun getHomeExercisesList(hashMap: HashMap<String, Any>): LiveData<AsyncData> {
        homePatintenDetails.value = AsyncData.START
        val job = viewModelScope.launch(coroutineExceptionHandler(homePatintenDetails)) {
            val responses =
                RetrofitClient.getApiService(HomeApiService::class.java).getHomeExercisesList(
                    hashMap, "BASE_URL_ALLIN"
                ).await()
            // If two of the methods that share this LiveData run at once, observers keep whichever
            // response arrives last.
            homePatintenDetails.value = AsyncData.ofResponse().withData(responses)

        }
        jobs.add(job)
        return homePatintenDetails
    }

    /**
     * 获取患者详情
     */
    fun getPatientDetails(hashMap: HashMap<String, Any>): LiveData<AsyncData> {
        getPatientDetails.value = AsyncData.START
        val job = viewModelScope.launch(coroutineExceptionHandler(getPatientDetails)) {
            val resp =
                RetrofitClient.getApiService(HomeApiService::class.java).httpGetPatientDetails(
                    hashMap, "BASE_URL_ALLIN"
                ).await()
            getPatientDetails.value = AsyncData.ofResponse().withData(resp)

        }
        jobs.add(job)
        return getPatientDetails
    }

    /**
     * 获取主页线上线下的信息
     */
    fun getPatientInfo(body: HashMap<String, Any>): LiveData<AsyncData> {
        // The local name is only an alias, so START and the response are written to
        // homePatintenDetails.
        val patientInfoLiveData = homePatintenDetails
        patientInfoLiveData.value = AsyncData.START

        val job = viewModelScope.launch(coroutineExceptionHandler(patientInfoLiveData)) {
            val call = RetrofitClient.getApiService(HomeApiService::class.java).getPatientInfo(
                body, "BASE_URL_ALLIN"
            )
            val response = call.await()
            patientInfoLiveData.value = AsyncData.ofResponse().withData(response)
        }
        jobs.add(job)
        return patientInfoLiveData
    }

    /**
     * 获取主页线上线下的信息（VThree 接口）
     */
    fun getPatientInfoVThree(body: HashMap<String, Any>): LiveData<AsyncData> {
        // Follows the same flow as getPatientInfo but calls getPatientInfoVThree on the service;
        // because both write one LiveData, the value alone does not show which endpoint produced
        // it.
        val patientInfoLiveData = homePatintenDetails
        patientInfoLiveData.value = AsyncData.START

        val job = viewModelScope.launch(coroutineExceptionHandler(patientInfoLiveData)) {
            val call = RetrofitClient.getApiService(HomeApiService::class.java).getPatientInfoVThree(
                body, "BASE_URL_ALLIN"
            )
            val response = call.await()
            patientInfoLiveData.value = AsyncData.ofResponse().withData(response)
        }
        jobs.add(job)
        return patientInfoLiveData
    }

    /**
     * 报告页面的接口请求
     */
    fun getReportDetail(body: HashMap<String, Any>): LiveData<AsyncData> {
        val getReportDetailLiveData = homeReportDetails
        getReportDetailLiveData.value = AsyncData.START
        val job = viewModelScope.launch(coroutineExceptionHandler(getReportDetailLiveData)) {
            // The request map is passed as is, with no requestBody conversion.
            val call = RetrofitClient.getApiService(HomeApiService::class.java).getReportDetail(body, "BASE_URL_ALLIN")
            val response = call.await()
            if (response.code == 0) {
                response.data?.apply {

                }
            }
            getReportDetailLiveData.value = AsyncData.ofResponse().withData(response)
        }
        jobs.add(job)
        return getReportDetailLiveData
    }

    fun getReportDialogStatus(body: HashMap<String, Any>): LiveData<AsyncData> {
        // The local val shadows the property of the same name and points to the same instance, so
        // reads and writes go to the property.
        val getReportDialogLiveData = getReportDialogLiveData
        getReportDialogLiveData.value = AsyncData.START
        val job = viewModelScope.launch(coroutineExceptionHandler(getReportDialogLiveData)) {
            val call = RetrofitClient.getApiService(HomeApiService::class.java).getReportDialogApi(body, "BASE_URL_ALLIN")
            getReportDialogLiveData.value = AsyncData.ofResponse().withData(call.await())
        }
        jobs.add(job)
        return getReportDialogLiveData
    }

    /**
     * 得到流图标数据
     */
    fun getStreamIcon(hashMap: HashMap<String, Any>): LiveData<AsyncData> {
        // homeStreamIcon is written only by this method, so its observers see stream icon results
        // and nothing else.
        homeStreamIcon.value = AsyncData.START
        val job = viewModelScope.launch(coroutineExceptionHandler(homeStreamIcon)) {
            val responses =
                RetrofitClient.getApiService(HomeApiService::class.java).getStreamIcon(hashMap, "BASE_URL_ALLIN")
                    .await()
            if (responses.code == 0) {

                responses.data?.apply {

                }
            }
            homeStreamIcon.value = AsyncData.ofResponse().withData(responses)
        }
        jobs.add(job)
        return homeStreamIcon
    }

    /**
     * 获取未做的任务数据
     */
    fun getTaintsPending(hashMap: HashMap<String, Any>): LiveData<AsyncData> {
        getTaintsPendingData.value = AsyncData.START
        val job = viewModelScope.launch(coroutineExceptionHandler(getTaintsPendingData)) {
            // The conversion runs inside the coroutine, so an exception it throws reaches the
            // coroutine's exception handler, not the caller of getTaintsPending.
            val body = RetrofitUtil.requestBody(hashMap)
            val response =
                RetrofitClient.getApiService(HomeApiService::class.java).getTaintsPending(
                    body, "BASE_URL_ALLIN"
                ).await()
            if (response.code == 0) {
                response.data?.apply {

                }
            }
            getTaintsPendingData.value = AsyncData.ofResponse().withData(response)
        }
        jobs.add(job)
        return getTaintsPendingData
    }


    /**
     * 刷新token
     */
    fun getTokenRefreshData(hashMap: HashMap<String, Any>): LiveData<AsyncData> {
        getTokenRefreshData.value = AsyncData.START
        val job = viewModelScope.launch(coroutineExceptionHandler(getTokenRefreshData)) {
            // The map is converted with RetrofitUtil.requestBody before the call, as in the other
            // token method.
            val body = RetrofitUtil.requestBody(hashMap)
            val response =
                RetrofitClient.getApiService(HomeApiService::class.java).getTokenRefresh(
                    body, "BASE_URL_ALLIN"
                ).await()
            if (response.code == 0) {

                response.data?.apply {

                }
            }
            getTokenRefreshData.value = AsyncData.ofResponse().withData(response)
        }
        jobs.add(job)
        return getTokenRefreshData
    }

    /**
     * 验证token
     */
    fun getTokenVerifyData(header: String, hashMap: HashMap<String, Any>): LiveData<AsyncData> {
        getTokenVerifyData.value = AsyncData.START
        val job = viewModelScope.launch(coroutineExceptionHandler(getTokenVerifyData)) {
            val body = RetrofitUtil.requestBody(hashMap)
            // header is passed as a separate argument ahead of the converted body; this is the
            // only request here that takes one.
            val response =
                RetrofitClient.getApiService(HomeApiService::class.java).getTokenVerify(
                    header,
                    body,
                    "BASE_URL_ALLIN"
                ).await()
            if (response.code == 0) {

                response.data?.apply {

                }
            }
            getTokenVerifyData.value = AsyncData.ofResponse().withData(response)
        }
        jobs.add(job)
        return getTokenVerifyData
    }

    /**
     * 获取语音包
     */
    fun getVoicePackets(hashMap: HashMap<String, Any>): LiveData<AsyncData> {
        voicePacketsDetails.value = AsyncData.START
        val job = viewModelScope.launch(coroutineExceptionHandler(voicePacketsDetails)) {
            // Like getHomeExercisesList, this passes the raw map rather than a converted body.
            val response =
                RetrofitClient.getApiService(HomeApiService::class.java).getVoicePackets(
                    hashMap, "BASE_URL_ALLIN"
                ).await()
            if (response.code == 0) {

                response.data?.apply {

                }
            }
            voicePacketsDetails.value = AsyncData.ofResponse().withData(response)
        }
        jobs.add(job)
        return voicePacketsDetails
    }

    /**
     * 重置基准时间
     */
    fun resetBaseTime(hashMap: HashMap<String, Any>): LiveData<AsyncData> {
        // This uses its own LiveData, separate from getTokenVerifyData, so observers of token
        // verification do not receive the START and response of this base-time reset.
        resetBaseTimeLiveData.value = AsyncData.START
        val job = viewModelScope.launch(coroutineExceptionHandler(resetBaseTimeLiveData)) {
            // The same conversion as getTaintsPending; a failure here is also routed to the
            // handler built from resetBaseTimeLiveData.
            val body = RetrofitUtil.requestBody(hashMap)
            val response =
                RetrofitClient.getApiService(HomeApiService::class.java).resetBaseTime(
                    body, "BASE_URL_ALLIN"
                ).await()
            if (response.code == 0) {
                response.data?.apply {

                }
            }
            resetBaseTimeLiveData.value = AsyncData.ofResponse().withData(response)
        }
        jobs.add(job)
        return resetBaseTimeLiveData
    }

    /**
     * 重置今日任务接口
     */
    fun resetTodayTaskStatus(hashMap: HashMap<String, Any>): LiveData<AsyncData> {
        resetTodayTaskStatusLiveData.value = AsyncData.START
        val job = viewModelScope.launch(coroutineExceptionHandler(resetTodayTaskStatusLiveData)) {
            val body = RetrofitUtil.requestBody(hashMap)
            // 请求网络数据
            val call = RetrofitClient.getApiService(QuestionAnswerApi::class.java).resetTodayTaskStatus(body, "BASE_URL_ALLIN")
            // The call comes from QuestionAnswerApi rather than HomeApiService and is awaited
            // inline, and the response is posted without any code check.
            resetTodayTaskStatusLiveData.value = AsyncData.ofResponse().withData(call.await())

        }
        jobs.add(job)
        return resetTodayTaskStatusLiveData
    }

    /**
     * 提交任务完成
     */
    fun submitAndNextTask(hashMap: HashMap<String, Any>): LiveData<AsyncData> {
        submitAndNextTaskLiveData.value = AsyncData.START
        val job = viewModelScope.launch(coroutineExceptionHandler(submitAndNextTaskLiveData)) {
            val body = RetrofitUtil.requestBody(hashMap)
            // 请求网络数据
            val call = RetrofitClient.getApiService(QuestionAnswerApi::class.java).submitAndNextTaskApi(body, "BASE_URL_ALLIN")
            // Also uses QuestionAnswerApi, and writes only submitAndNextTaskLiveData, so a submit
            // result never reaches observers of resetTodayTaskStatus.
            submitAndNextTaskLiveData.value = AsyncData.ofResponse().withData(call.await())

        }
        jobs.add(job)
        return submitAndNextTaskLiveData
    }

    /**
     * 修改报告浮窗状态
     */
    fun updateReportDialogStatus(body: HashMap<String, Any>): LiveData<AsyncData> {
        val updateReportDialogLiveData = updateReportDialogLiveData
        updateReportDialogLiveData.value = AsyncData.START
        val job = viewModelScope.launch(coroutineExceptionHandler(updateReportDialogLiveData)) {
            // Inside the coroutine, body names the converted request and shadows the map parameter
            // of the same name; the map is read only on this line.
            val body = RetrofitUtil.requestBody(body)
            // 请求网络数据
            val call = RetrofitClient.getApiService(HomeApiService::class.java).updateReportDialogApi(body, "BASE_URL_ALLIN")
            // The result goes to updateReportDialogLiveData, which is kept apart from
            // getReportDialogLiveData, so reading the dialog status and updating it are observed
            // separately.
            updateReportDialogLiveData.value = AsyncData.ofResponse().withData(call.await())

        }
        jobs.add(job)
        return updateReportDialogLiveData
    }
}
