/*
 * Declares Retrofit GET endpoints for an IM token, a message prompt and recent device messages;
 * each takes a query map and a header value naming a base URL key.
 */
package com.daldaro.health

import com.daldaro.biz.entity.IMInfoEntity
import com.daldaro.extlib.http.entity.BaseResponse
import io.reactivex.Observable
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.QueryMap

interface AccountApiService {

    /**
     * With encoded = true, Retrofit sends the query names and values as given, so callers must
     * encode them beforehand.
     */
    @GET("taldanor-consultation-platform/im/message/getImToken")
    fun HttpGetImToken(@QueryMap(encoded = true) hashMap: HashMap<String, Any>,
                       @Header("Key\$\$_\$\$baseUrl") baseUrlType: String):
            Call<BaseResponse<IMInfoEntity>>


    /**
     * Returns a Call, which AppViewModel awaits inside a coroutine.
     */
    @GET("message-prompt-center/prompt/scene/line/getMessagePrompt")
    fun getMessagePrompt(@QueryMap(encoded = true) hashMap: HashMap<String, Any>,
                    @Header("Key\$\$_\$\$baseUrl") baseUrlType: String):
            Call<BaseResponse<MessagePrompt>>

    /**
     * Returns the RxJava type Observable instead of a Call, so callers subscribe to it rather than await
     * it.
     */
    @GET("health-message-aggregation/push/device/register/getRecentDeviceMessage")
    fun getCustomerOnlineToken(@QueryMap(encoded = true) hashMap: HashMap<String, Any>,
                    @Header("Key\$\$_\$\$baseUrl") baseUrlType: String):
            Observable<BaseResponse<CustomerOnlineToken>>

}
