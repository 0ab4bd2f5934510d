package com.daldaro.scanner

import com.daldaro.extlib.http.entity.BaseResponse
import com.daldaro.health.entity.Patient
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.t.a_2
import retrofit2.t.i
import retrofit2.t.o

/**
 * Creates a patient record; the header value selects which configured base URL the request is sent
 * to.
 */
interface AddPatientApiService {

    /**
     * 添加就诊人
     */
    @o("orthocloud-ai-recovery/patient/createPatient")
    fun createPatientApi(
        @a_2 body: RequestBody,
        @i("Key\$\$_\$\$baseUrl") baseUrlType: String
    ): Call<BaseResponse<Patient>>

}
