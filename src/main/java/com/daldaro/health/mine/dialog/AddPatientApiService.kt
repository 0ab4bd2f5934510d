package com.daldaro.health.mine.dialog

import com.daldaro.extlib.http.entity.BaseResponse
import com.daldaro.health.entity.Patient
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * The header value picks which base url the client sends this request to; the path is relative to
 * that base.
 */
interface AddPatientApiService {
    /**
     * Creates a patient.
     * @param body request body with the patient fields
     * @param baseUrlType key selecting the base url
     */
    @POST("orthocloud-ai-recovery/patient/createPatient")
    fun createPatientApi(
        @Body body: RequestBody,
        @Header("Key\$\$_\$\$baseUrl") baseUrlType: String
    ): Call<BaseResponse<Patient>>

}
