/*
 * Retrofit calls for submitting a task and moving on, and for saving a form draft; each returns an
 * unexecuted Call that the caller must run.
 */
package com.daldaro.biz.ui.activity

import com.daldaro.extlib.http.entity.BaseResponse

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface UpdateStatusApiService {

    /**
     * The header defaults to BASE_URL_ALLIN unless the caller supplies another value.
     */
    @POST("orthocloud-ai-recovery/message/submitAndNextTask")
    fun submitAndNextTaskApi(
        @Body body: RequestBody,
        @Header("Key\$\$_\$\$baseUrl") baseUrlType: String = "BASE_URL_ALLIN"
    ): Call<BaseResponse<Any>>

    @POST("orthocloud-ai-recovery/form/tempSave")
    fun tempSave(
        @Body body: RequestBody,
        @Header("Key\$\$_\$\$baseUrl") baseUrlType: String = "BASE_URL_ALLIN"
    ): Call<BaseResponse<Any>>
}
