/*
 * Retrofit interface declaring four endpoints: video transcode lookup, template data, conversation
 * info for chat, and push-token upload. Three return an RxJava Observable of BaseResponse; the
 * template call returns a plain Call. Each method sends its baseUrlType argument as a request
 * header named in its annotation.
 */
package com.daldaro.ptbasicres.api

import com.daldaro.extlib.http.entity.BaseResponse
import com.daldaro.ptbasicres.entity.CheckVideoQiniuUrlEntity
import com.daldaro.ptbasicres.entity.GoToIMParamsEntity

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * 通用的api
 */
interface CommApiService {

    /**
     * With encoded = true, Retrofit treats the map's names and values as already URL-encoded and
     * sends them unchanged, so callers must encode them.
     */
    @GET("taldanor-consultation-platform/tocure/health/case/att/getVideoTransCodeUrl")
    fun checkVideoQiniuUrl(@QueryMap(encoded = true) params: Map<String, @JvmSuppressWildcards Any>?, @Header("Key\$\$_\$\$baseUrl") baseUrlType: String): Observable<BaseResponse<CheckVideoQiniuUrlEntity>>

    /**
     * Returns an untyped Call, so the caller must execute or enqueue it and interpret the body
     * itself.
     */
    @POST("allinmd-template-platform/api/template/getTemplatesData")
    fun postTemplatesDataApi(@Body body: RequestBody, @Header("Key\$\$_\$\$baseUrl") baseUrlType: String): Call<Any>

    /**
     * 获取聊天所需参数
     */
    @GET("taldanor-consultation-platform/im/conversation/getImInfoByConversationId")
    fun getGoToIMParams(@QueryMap(encoded = true) params: HashMap<String, @JvmSuppressWildcards Any>?, @Header("Key\$\$_\$\$baseUrl") baseUrlType: String): Observable<BaseResponse<GoToIMParamsEntity>>

    /**
     * 上报pushToken
     */
    @POST("patient-message-aggregation/push/device/register/reportDeviceData")
    fun createPushToken(@Body body: RequestBody, @Header("Key\$\$_\$\$baseUrl") baseUrlType: String): Observable<BaseResponse<Any>>


}
