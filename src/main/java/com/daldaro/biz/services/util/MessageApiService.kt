/*
 * Retrofit contract for one POST that resets read status; the RxJava Observable sends the request
 * only when subscribed, then emits the wrapped response.
 */
package com.daldaro.biz.services.util

import com.daldaro.extlib.http.entity.BaseResponse

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface MessageApiService {
    @POST("orthocloud-ai-recovery/push/resetReadStatus")
    fun resetReadStatus(
        @Body body: RequestBody,
        @Header("Key\$\$_\$\$baseUrl") baseUrlType: String= "BASE_URL_ALLIN"
    ): Observable<BaseResponse<Any>>
}
