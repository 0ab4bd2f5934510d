/*
 * Declares Retrofit endpoints for the home screen: app version, pending tasks, token refresh and
 * verification, patient and home details, exercise lists, voice packets and daily reports. Every
 * method takes a caller-supplied value sent as the "Key$$_$$baseUrl" header, so each request
 * carries that value next to its normal parameters. GET calls pass their parameters as a query map
 * with encoded set to true, so Retrofit does not URL-encode the keys or values again and callers
 * must encode them first. POST calls take a RequestBody that the caller has already built. Most
 * methods return a Retrofit Call, which runs only when executed or enqueued, while resetReadStatus
 * returns an RxJava Observable instead.
 */
package com.daldaro.health.home

import com.daldaro.extlib.http.entity.BaseResponse
import com.daldaro.extlib.http.entity.BaseResponseListBean
import com.daldaro.health.entity.AppUpGradeEntity
import com.daldaro.health.entity.AuthInfo
import com.daldaro.health.entity.ExercisesInfo
import com.daldaro.health.entity.HomeInfo
import com.daldaro.health.entity.PatientInfo
import com.daldaro.health.entity.ReportDetails
import com.daldaro.health.entity.ReportDialogEntity
import com.daldaro.health.entity.StreamInfo
import com.daldaro.health.entity.TaintsPending
import com.daldaro.health.entity.VoiceInfo
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * Retrofit builds the implementation at runtime from these annotations, so a path, header name or
 * return type changed here changes the HTTP request or the response parsing directly.
 */
interface HomeApiService {

    /**
     *  获取应用版本最新信息
     */
    @GET("orthocloud-ai-recovery/fileManager/getLastVersion")
    fun getAppUpGradeInfo(
        @QueryMap(encoded = true) params: HashMap<String, Any>,
        @Header("Key\$\$_\$\$baseUrl") baseUrlType: String
    ): Call<BaseResponse<AppUpGradeEntity>>


    /**
     *  查询是否有待处理任务
     */
    @POST("orthocloud-ai-recovery/task/isPending")
    fun getTaintsPending(
        @Body requestBody: RequestBody,
        @Header("Key\$\$_\$\$baseUrl") baseUrlType: String
    ): Call<BaseResponse<TaintsPending?>>

    @GET("orthocloud-ai-recovery/homePage/getStreamIcon")
    fun getStreamIcon(
        @QueryMap(encoded = true) params: Map<String, @JvmSuppressWildcards Any>,
        @Header("Key\$\$_\$\$baseUrl") baseUrlType: String
    ): Call<BaseResponse<StreamInfo?>>

    /**
     * 刷新token
     */
    @POST("allin-unified-user/token/refresh")
    fun getTokenRefresh(
        @Body requestBody: RequestBody,
        @Header("Key\$\$_\$\$baseUrl") baseUrlType: String
    ): Call<BaseResponse<AuthInfo?>>

    /**
     * Unlike getTokenRefresh, this call also sends the token under test in an explicit accessToken
     * header. The header is added to the request along with the JSON or form body.
     */
    @POST("allin-unified-user/token/verify")
    fun getTokenVerify(
        @Header("accessToken") accessToken: String,
        @Body requestBody: RequestBody,
        @Header("Key\$\$_\$\$baseUrl") baseUrlType: String
    ): Call<BaseResponse<AuthInfo?>>


    /**
     * 重置推送已读状态
     */
    @POST("orthocloud-ai-recovery/push/resetReadStatus")
    fun resetReadStatus(
        @Body requestBody: RequestBody,
        @Header("Key\$\$_\$\$baseUrl") baseUrlType: String
    ): Observable<BaseResponse<Any?>>


    /**
     * 重置基准时间
     */
    @POST("orthocloud-ai-recovery/patient/resetBaseTime")
    fun resetBaseTime(
        @Body requestBody: RequestBody,
        @Header("Key\$\$_\$\$baseUrl") baseUrlType: String
    ): Call<BaseResponse<Any?>>


    /**
     * 获取患者基本信息
     *
     */
    @GET("orthocloud-ai-recovery/user/baseInfo")
    fun httpGetPatientDetails(
        @QueryMap(encoded = true) params: HashMap<String, Any>,
        @Header("Key\$\$_\$\$baseUrl") baseUrlType: String
    ): Call<BaseResponse<PatientInfo>>


    /**
     * 下载语音包
     *
     */
    @GET("orthocloud-ai-recovery/equipment/download/voicePackets")
    fun getVoicePackets(
        @QueryMap(encoded = true) params: HashMap<String, Any>,
        @Header("Key\$\$_\$\$baseUrl") baseUrlType: String
    ): Call<BaseResponse<VoiceInfo>>


    /**
     * 获取首页详情
     */
    @GET("orthocloud-ai-recovery/homePage/getPatientInfo")
    fun getPatientInfo(
        @QueryMap(encoded = true) params: HashMap<String, Any>,
        @Header("Key\$\$_\$\$baseUrl") baseUrlType: String
    ): Call<BaseResponse<HomeInfo>>

    /**
     * 获取训练内容列表
     */
    @GET("orthocloud-ai-recovery/homePage/history/getExercisesList")
    fun getHomeExercisesList(
        @QueryMap(encoded = true) params: HashMap<String, Any>,
        @Header("Key\$\$_\$\$baseUrl") baseUrlType: String
    ): Call<BaseResponseListBean<ExercisesInfo>>

    /**
     * Returns the same HomeInfo type as getPatientInfo, so both home-detail responses can be
     * handled by the same parsing and display code.
     */
    @GET("orthocloud-ai-recovery/homePage/v04/getPatientInfo")
    fun getPatientInfoVThree(
        @QueryMap(encoded = true) params: HashMap<String, Any>,
        @Header("Key\$\$_\$\$baseUrl") baseUrlType: String
    ): Call<BaseResponse<HomeInfo>>

    /**
     * 获取患者/组某一天的报告
     */
    @GET("orthocloud-ai-recovery/group/date/getReportDetail")
    fun getReportDetail(
        @QueryMap(encoded = true) params: HashMap<String, Any>,
        @Header("Key\$\$_\$\$baseUrl") baseUrlType: String
    ): Call<BaseResponse<ReportDetails?>>

    /**
     * 获取报告弹窗状态
     */
    @GET("orthocloud-ai-recovery/group/getPreStatus")
    fun getReportDialogApi(
        @QueryMap(encoded = true) params: HashMap<String, Any>,
        @Header("Key\$\$_\$\$baseUrl") baseUrlType: String
    ): Call<BaseResponse<ReportDialogEntity?>>


    /**
     * 更新报告弹窗状态
     */
    @POST(value = "orthocloud-ai-recovery/group/updatePreStatus")
    fun updateReportDialogApi(@Body requestBody: RequestBody,
                              @Header("Key\$\$_\$\$baseUrl") baseUrlType: String
    ): Call<BaseResponse<ReportDialogEntity?>>
}
