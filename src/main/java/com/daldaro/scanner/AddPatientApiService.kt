/*
 * Declares the Retrofit endpoint that creates a patient by posting a prepared request body, with a
 * caller-chosen string sent as an extra header, and returns a wrapped Patient.
 */
package com.daldaro.scanner

import com.daldaro.extlib.http.entity.BaseResponse
import com.daldaro.health.entity.Patient
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface AddPatientApiService {

    /**
     * 添加就诊人
     */
    @POST("orthocloud-ai-recovery/patient/createPatient")
    fun createPatientApi(
        @Body body: RequestBody,
        @Header("Key\$\$_\$\$baseUrl") baseUrlType: String
    ): Call<BaseResponse<Patient>>

}
