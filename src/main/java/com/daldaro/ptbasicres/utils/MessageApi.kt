/*
 * Declares a Retrofit GET call that sends its parameters as already-encoded query values and
 * passes a base URL key in a header, returning an RxJava Observable.
 */
package com.daldaro.ptbasicres.utils

import com.daldaro.extlib.http.entity.BaseResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface MessageApi {
    @GET("allinmd-followup-platform/group/message/confirmMessageStatus")
    fun confirmMessageRecallStatus(@QueryMap(encoded = true) params: HashMap<String, Any>?, @retrofit2.http.Header(value = "Key\$\$_\$\$baseUrl") baseUrl: String): Observable<BaseResponse<MessageRecallStatusBean>>
}
