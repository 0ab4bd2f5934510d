/*
 * Runs the doctor lookup and doctor-binding requests for RelevanceDoctorActivity and exposes each
 * one as LiveData of AsyncData. Each call sets START, then launches a coroutine in viewModelScope
 * that awaits the Retrofit call and posts the response. The job is added to jobs, and the
 * coroutine gets an exception handler built from the same LiveData. Both requests send
 * BASE_URL_ALLIN in the Key$$_$$baseUrl header.
 */
package com.daldaro.scanner

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.daldaro.common.retrofithttputil.retrofit.RetrofitUtil
import com.daldaro.extlib.http.client.coroutineext.await
import com.daldaro.extlib.http.entity.BaseResponse
import com.daldaro.extlib.lifecycles.CancelableViewModel
import com.daldaro.extlib.lifecycles.coroutineExceptionHandler
import com.daldaro.extlib.network.AsyncData
import com.daldaro.extlib.network.retrofit.RetrofitClient
import com.daldaro.health.entity.DoctorInfoEntity
import kotlinx.coroutines.launch
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.QueryMap

class RelevanceDoctorViewModel : CancelableViewModel() {
    /**
     * Created on first use and then reused, so every call returns the same LiveData and a new
     * request overwrites the previous state.
     */
    private val doctorInfoLiveData: MutableLiveData<AsyncData> by lazy {
        MutableLiveData<AsyncData>()
    }

    private val bindDoctorInfoLiveData: MutableLiveData<AsyncData> by lazy {
        MutableLiveData<AsyncData>()
    }


    fun bindDoctorInfo(hashMap: HashMap<String, Any>): LiveData<AsyncData> {
        // START is set synchronously before the launch, so an observer sees it before any response
        // arrives.
        bindDoctorInfoLiveData.value = AsyncData.START
        jobs.add(viewModelScope.launch(coroutineExceptionHandler(bindDoctorInfoLiveData)) {
            val service = RetrofitClient.getApiService(RelevanceDoctorApi::class.java)
            // The map is turned into a request body and posted.
            val response = service.bindDoctorInfo(
                RetrofitUtil.requestBody(hashMap),
                baseUrlType = "BASE_URL_ALLIN"
            ).await()
            bindDoctorInfoLiveData.value = AsyncData.ofResponse()
                .withData(response)
        })
        return bindDoctorInfoLiveData
    }

    fun getDoctorInfo(hashMap: HashMap<String, Any>): LiveData<AsyncData> {

        doctorInfoLiveData.value = AsyncData.START
        jobs.add(viewModelScope.launch(
            coroutineExceptionHandler(
                doctorInfoLiveData
            )
        ) {
            val service = RetrofitClient.getApiService(RelevanceDoctorApi::class.java)
            // Here the map is sent as query parameters; encoded = true keeps Retrofit from
            // URL-encoding the values again.
            val response = service.getDoctorInfo(
                hashMap, baseUrlType =
                "BASE_URL_ALLIN"
            ).await()
            doctorInfoLiveData.value = AsyncData.ofResponse()
                .withData(response)
        })
        return doctorInfoLiveData
    }


    interface RelevanceDoctorApi {
        /**
         * The escaped dollar signs make the header name literally Key$$_$$baseUrl.
         */
        @POST("orthocloud-ai-recovery/patient/bindDoctor")
        fun bindDoctorInfo(
            @Body body: RequestBody,
            @Header("Key\$\$_\$\$baseUrl") baseUrlType: String
        ): Call<BaseResponse<BaseResponse<String>>>


        @GET("orthocloud-ai-recovery/scan/detail")
        fun getDoctorInfo(
            @QueryMap(encoded = true) hashMap: HashMap<String, Any>,
            @Header("Key\$\$_\$\$baseUrl") baseUrlType: String
        ): Call<BaseResponse<DoctorInfoEntity>>
    }
}
