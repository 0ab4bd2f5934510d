/*
 * Retrofit declarations for reading and saving push limitation settings; each call also sends a
 * base URL type string as a header.
 */
package com.daldaro.health

import com.daldaro.extlib.http.entity.BaseResponse
import com.daldaro.health.entity.PushInfo
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface PushApiService {

    /**
     * The query map is marked as already encoded, so Retrofit does not percent-encode its values
     * again.
     */
    @GET("orthocloud-ai-recovery/push/getPushLimition")
    fun getPushLimition(
        @QueryMap(encoded = true) params: HashMap<String, Any>?,
        @Header("Key\$\$_\$\$baseUrl") baseUrlType: String
    ): Call<BaseResponse<PushInfo>>

    /**
     * The settings go as a prebuilt RequestBody, and the reply data is a string.
     */
    @POST("orthocloud-ai-recovery/push/savePushLimition")
    fun savePushLimition(
        @Body body: RequestBody,
        @Header("Key\$\$_\$\$baseUrl") baseUrlType: String
    ): Call<BaseResponse<String>>
}
