/*
 * Sends train-related requests through TrainApiService and reports each one through its own
 * LiveData of AsyncData. Every public method follows the same path: it sets its LiveData to
 * AsyncData.START, starts a coroutine in viewModelScope, waits for the call with await, and writes
 * the wrapped response back to the same LiveData. That LiveData is returned at once, before the
 * request finishes. Each request type has one LiveData for the life of the ViewModel, so repeated
 * calls of one method share it. Each started Job is added to the jobs collection inherited from
 * CancelableViewModel.
 */
package com.daldaro.health

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.daldaro.common.retrofithttputil.retrofit.RetrofitUtil
import com.daldaro.extlib.http.client.coroutineext.await
import com.daldaro.extlib.http.entity.BaseResponse
import com.daldaro.extlib.http.entity.BaseResponseListBean
import com.daldaro.extlib.lifecycles.CancelableViewModel
import com.daldaro.extlib.lifecycles.coroutineExceptionHandler
import com.daldaro.extlib.network.AsyncData
import com.daldaro.extlib.network.retrofit.RetrofitClient
import kotlinx.coroutines.launch

/**
 * Each LiveData below is created by lazy on first access. After that, the same instance is handed
 * back by every call of its method.
 */
class TrainViewModel : CancelableViewModel() {

    /**
     * Fed only by getDetail.
     */
    private val trainLiveData: MutableLiveData<AsyncData> by lazy {
        MutableLiveData<AsyncData>()
    }

    /**
     * Fed only by getDeviceList.
     */
    private val deviceLiveData: MutableLiveData<AsyncData> by lazy {
        MutableLiveData<AsyncData>()
    }

    /**
     * Fed only by getAllMacAddresses, despite its name.
     */
    private val allDeviceLiveData: MutableLiveData<AsyncData> by lazy {
        MutableLiveData<AsyncData>()
    }

    /**
     * Each of the next seven fields belongs to exactly one method: getWearDetail, bindDevices,
     * exeTrigger, taskResultSave, resetStatus, getTaskRuleDetail and getPauseTime, in that order.
     */
    private val wearDetailLiveData: MutableLiveData<AsyncData> by lazy {
        MutableLiveData<AsyncData>()
    }

    private val bindDevicesLiveData: MutableLiveData<AsyncData> by lazy {
        MutableLiveData<AsyncData>()
    }

    private val exeTriggerLiveData: MutableLiveData<AsyncData> by lazy {
        MutableLiveData<AsyncData>()
    }


    private val taskresultSaveLiveData: MutableLiveData<AsyncData> by lazy {
        MutableLiveData<AsyncData>()
    }

    private val resetStatusLiveData: MutableLiveData<AsyncData> by lazy {
        MutableLiveData<AsyncData>()
    }

    private val taskRuleData: MutableLiveData<AsyncData> by lazy {
        MutableLiveData<AsyncData>()
    }

    private val pauseTimeLD: MutableLiveData<AsyncData> by lazy {
        MutableLiveData<AsyncData>()
    }

    /**
     * The map is passed to the service as is, together with the same "BASE_URL_ALLIN" string that
     * every call in this class uses.
     */
    fun getDeviceList(hashMap: HashMap<String, Any>): LiveData<AsyncData> {
        // This write happens synchronously in the caller's thread before the coroutine starts.
        // MutableLiveData.setValue requires the main thread, so callers must call from it.
        deviceLiveData.value = AsyncData.START
        // The exception handler is built from the same LiveData that the success path writes to.
        // Storing the Job in jobs keeps a reference so it can be handled together with the others.
        jobs.add(viewModelScope.launch(coroutineExceptionHandler(deviceLiveData)) {
            val await =
                RetrofitClient.getApiService(TrainApiService::class.java).getDeviceList(
                    hashMap,
                    "BASE_URL_ALLIN"
                ).await()
            // The value of this check is not used; the write below runs whatever code the response
            // carries.
            if (await.code == 0) {
                await.data
            }
            // The whole response, code included, is wrapped, so observers receive non-zero codes
            // as well as zero. This write runs on the main thread because viewModelScope
            // dispatches on Dispatchers.Main.
            deviceLiveData.value =
                AsyncData.ofResponse()
                    .withData(await)
        }
        )
        // If this method is called again while a request is in flight, both coroutines write here
        // and the one that finishes last sets the final value.
        return deviceLiveData
    }

    /**
     * Works like getDeviceList, but calls getDetail and reports through trainLiveData.
     */
    fun getDetail(hashMap: HashMap<String, Any>): LiveData<AsyncData> {
        trainLiveData.value = AsyncData.START
        jobs.add(viewModelScope.launch(coroutineExceptionHandler(trainLiveData)) {
            val await =
                RetrofitClient.getApiService(TrainApiService::class.java).getDetail(
                    hashMap,
                    "BASE_URL_ALLIN"
                ).await()
            if (await.code == 0) {
                await.data
            }
            trainLiveData.value =
                AsyncData.ofResponse().withData(await)
        }
        )
        return trainLiveData
    }

    /**
     * Unlike getDetail, this method turns the map into a body with RetrofitUtil.requestBody before
     * calling the service.
     */
    fun getWearDetail(hashMap: HashMap<String, Any>): LiveData<AsyncData> {
        wearDetailLiveData.value = AsyncData.START
        jobs.add(viewModelScope.launch(coroutineExceptionHandler(wearDetailLiveData)) {
            val apiService = RetrofitClient.getApiService(TrainApiService::class.java)
            // The conversion runs inside the coroutine, so an exception thrown here reaches the
            // handler built from wearDetailLiveData.
            val body = RetrofitUtil.requestBody(hashMap)
            val wearDetail = apiService.getWearDetail(
                body,
                "BASE_URL_ALLIN"
            )
            val await =
                wearDetail.await()
            if (await.code == 0) {
                await.data
            }
            wearDetailLiveData.value =
                AsyncData.ofResponse().withData(await)
        }
        )
        return wearDetailLiveData
    }

    /**
     * Uses the same body-conversion path as getWearDetail and reports through bindDevicesLiveData.
     */
    fun bindDevices(hashMap: HashMap<String, Any>): LiveData<AsyncData> {
        bindDevicesLiveData.value = AsyncData.START
        jobs.add(viewModelScope.launch(coroutineExceptionHandler(bindDevicesLiveData)) {
            val apiService = RetrofitClient.getApiService(TrainApiService::class.java)
            val body = RetrofitUtil.requestBody(hashMap)
            val bindDevices = apiService.bindDevices(
                body,
                "BASE_URL_ALLIN"
            )
            val await =
                bindDevices.await()
            if (await.code == 0) {
                await.data
            }
            bindDevicesLiveData.value =
                AsyncData.ofResponse().withData(
                    await
                )
        }
        )
        return bindDevicesLiveData
    }

    /**
     * Uses the same body-conversion path and reports through exeTriggerLiveData.
     */
    fun exeTrigger(hashMap: HashMap<String, Any>): LiveData<AsyncData> {
        exeTriggerLiveData.value = AsyncData.START
        jobs.add(viewModelScope.launch(coroutineExceptionHandler(exeTriggerLiveData)) {
            val apiService = RetrofitClient.getApiService(TrainApiService::class.java)
            val body = RetrofitUtil.requestBody(hashMap)
            val exeTrigger = apiService.exeTrigger(
                body,
                "BASE_URL_ALLIN"
            )
            val await =
                exeTrigger.await()
            if (await.code == 0) {
                await.data
            }
            exeTriggerLiveData.value =
                AsyncData.ofResponse().withData(
                    await
                )
        }
        )
        return exeTriggerLiveData
    }

    /**
     * Passes the raw map like getDeviceList, but writes to allDeviceLiveData, so its observers are
     * separate from those of getDeviceList.
     */
    fun getAllMacAddresses(hashMap: HashMap<String, Any>): LiveData<AsyncData> {
        allDeviceLiveData.value = AsyncData.START
        jobs.add(viewModelScope.launch(coroutineExceptionHandler(allDeviceLiveData)) {
            val allMacAddresses = RetrofitClient.getApiService(TrainApiService::class.java).getAllMacAddresses(
                hashMap,
                "BASE_URL_ALLIN"
            )
            val await =
                allMacAddresses.await()
            if (await.code == 0) {
                await.data
            }
            allDeviceLiveData.value =
                AsyncData.ofResponse().withData(
                    await
                )
        }
        )
        return allDeviceLiveData
    }


    /**
     * Uses the same body-conversion path and reports through taskresultSaveLiveData.
     */
    fun taskResultSave(hashMap: HashMap<String, Any>): LiveData<AsyncData> {
        taskresultSaveLiveData.value = AsyncData.START
        jobs.add(viewModelScope.launch(coroutineExceptionHandler(taskresultSaveLiveData)) {
            val apiService = RetrofitClient.getApiService(TrainApiService::class.java)
            val body = RetrofitUtil.requestBody(hashMap)
            val taskResultSave = apiService.taskResultSave(
                body,
                "BASE_URL_ALLIN"
            )
            val await =
                taskResultSave.await()
            if (await.code == 0) {
                await.data
            }
            taskresultSaveLiveData.value =
                AsyncData.ofResponse().withData(
                    await
                )
        }
        )
        return taskresultSaveLiveData
    }


    /**
     * Uses the same body-conversion path and reports through resetStatusLiveData.
     */
    fun resetStatus(hashMap: HashMap<String, Any>): LiveData<AsyncData> {
        resetStatusLiveData.value = AsyncData.START
        jobs.add(viewModelScope.launch(coroutineExceptionHandler(resetStatusLiveData)) {
            val apiService = RetrofitClient.getApiService(TrainApiService::class.java)
            val body = RetrofitUtil.requestBody(hashMap)
            val resetStatus = apiService.resetStatus(
                body,
                "BASE_URL_ALLIN"
            )
            val await =
                resetStatus.await()
            if (await.code == 0) {
                await.data
            }
            resetStatusLiveData.value =
                AsyncData.ofResponse().withData(
                    await
                )
        }
        )
        return resetStatusLiveData
    }

    /**
     * Passes the raw map and reports through taskRuleData. Its flow matches getDetail.
     */
    fun getTaskRuleDetail(hashMap: HashMap<String, Any>): LiveData<AsyncData> {
        taskRuleData.value = AsyncData.START
        jobs.add(viewModelScope.launch(coroutineExceptionHandler(taskRuleData)) {
            val detail =
                RetrofitClient.getApiService(TrainApiService::class.java).getTaskRuleDetail(
                    hashMap,
                    "BASE_URL_ALLIN"
                ).await()
            if (detail.code == 0) {
                detail.data
            }
            taskRuleData.value =
                AsyncData.ofResponse().withData(detail)
        }
        )
        return taskRuleData
    }


    /**
     * Passes the raw map and reports through pauseTimeLD. Two calls in a row both begin with START
     * on the same instance, so an observer sees two START values before the results.
     */
    fun getPauseTime(hashMap: HashMap<String, Any>): LiveData<AsyncData> {
        pauseTimeLD.value = AsyncData.START
        jobs.add(viewModelScope.launch(coroutineExceptionHandler(pauseTimeLD)) {
            val detail =
                RetrofitClient.getApiService(TrainApiService::class.java).getPauseTime(
                    hashMap,
                    "BASE_URL_ALLIN"
                ).await()
            if (detail.code == 0) {
                detail.data
            }
            pauseTimeLD.value =
                AsyncData.ofResponse().withData(detail)
        }
        )
        return pauseTimeLD
    }


}
