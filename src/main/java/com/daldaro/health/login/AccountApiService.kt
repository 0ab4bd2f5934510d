/*
 * Declares Retrofit calls to log in, send a verification code, bind a mobile number, and fetch
 * patient base info and a patient list. Each method returns a Call that has not run yet, so the
 * caller decides whether to execute it synchronously or enqueue it. Every method sends the
 * caller's baseUrlType string as the Key$$_$$baseUrl header.
 */
package com.daldaro.health.login

import com.daldaro.extlib.http.entity.BaseResponse
import com.daldaro.extlib.http.entity.BaseResponseListBean
import com.daldaro.health.entity.AuthInfo
import com.daldaro.health.entity.OfPatientEntity
import com.daldaro.health.entity.PatientInfo

import java.util.HashMap

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * The three POST methods send a RequestBody the caller has already built, so the caller chooses
 * its content and media type.
 */
interface AccountApiService {

    /**
     * 账号密码登录
     */
    @POST("allin-unified-user/allinUser/login")
    fun login(
        @Body body: RequestBody,
        @Header("Key\$\$_\$\$baseUrl") baseUrlType: String
    ): Call<BaseResponse<AuthInfo>>


    /**
     * 验证码获取
     */
    @POST("allin-unified-user/smsCode/send")
    fun sendVerifyCode(
        @Body body: RequestBody,
        @Header("Key\$\$_\$\$baseUrl") baseUrlType: String
    ): Call<BaseResponse<String>>

    /**
     * 绑定手机号
     */
    @POST("allin-unified-user/allinOauth/bind")
    fun bindMobile(
        @Body body: RequestBody,
        @Header("Key\$\$_\$\$baseUrl") baseUrlType: String
    ): Call<BaseResponse<AuthInfo>>


    /**
     * With encoded = true, Retrofit adds the map's keys and values to the query without
     * URL-encoding them, so callers must encode special characters themselves.
     */
    @GET("orthocloud-ai-recovery/user/baseInfo")
    fun getPatientBaseInfoApi(
        @QueryMap(encoded = true) hashMap: HashMap<String, Any>,
        @Header("Key\$\$_\$\$baseUrl") baseUrlType: String
    ): Call<BaseResponse<PatientInfo>>


    /**
     * This response is wrapped in BaseResponseListBean rather than BaseResponse, so callers unwrap
     * it differently from the other calls.
     */
    @GET("orthocloud-ai-recovery/patient/getPatientList")
    fun httpGetPatientsList(
        @QueryMap(encoded = true) hashMap: HashMap<String, Any>,
        @Header("Key\$\$_\$\$baseUrl") baseUrlType: String
    ): Call<BaseResponseListBean<OfPatientEntity>>
}
