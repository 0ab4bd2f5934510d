/*
 * Declares the Retrofit endpoints for rehabilitation training: task details, task rule details,
 * the pause time between sets, saving a training result, resetting today's result status,
 * triggering task execution, and the device queries for last-bound equipment, binding, MAC
 * addresses and wear details. Every method sends the caller's base URL type as a request header
 * named Key$$_$$baseUrl. GET methods pass a query map with encoded = true, so Retrofit puts its
 * keys and values into the URL without percent-encoding them again. POST methods send a ready-made
 * RequestBody. taskResultSave2 posts to the same save path as taskResultSave but returns an RxJava
 * Observable, while every other method returns a Call for the caller to execute or enqueue.
 */
package com.daldaro.health

import com.daldaro.extlib.http.entity.BaseResponse
import com.daldaro.extlib.http.entity.BaseResponseListBean
import com.daldaro.health.entity.DeviceEntity
import com.daldaro.health.entity.DeviceMacEntity
import com.daldaro.health.entity.TaskResultSave
import com.daldaro.health.entity.TaskRuleDetail
import com.daldaro.health.entity.TrainInfo
import com.daldaro.health.entity.TrainPauseTime
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * Without this, Kotlin would compile the Map<String, Any> parameters to Map<String, ? extends
 * Object>, and Retrofit rejects parameter types that contain wildcards.
 */
@JvmSuppressWildcards
interface TrainApiService {
    /**
     * getDetail, getTaskRuleDetail, getAllMacAddresses and getPauseTime accept a nullable query
     * map, while getDeviceList requires one; resetStatus is the one method whose base URL type
     * header is declared nullable.
     */
    @GET("orthocloud-ai-recovery/task/getDetail") //训练详情
    fun getDetail(
        @QueryMap(encoded = true) params: Map<String, Any>?,
        @Header("Key\$\$_\$\$baseUrl") baseUrlType: String
    ): Call<BaseResponse<TrainInfo>>

    //训练计划结果保存
    @POST("orthocloud-ai-recovery/taskResult/save")
    fun taskResultSave(
            @Body body: RequestBody,
            @Header("Key\$\$_\$\$baseUrl") baseUrlType: String
    ): Call<BaseResponse<TaskResultSave>>
    //训练计划结果保存
    @POST("orthocloud-ai-recovery/taskResult/save")
    fun taskResultSave2(
            @Body body: RequestBody,
            @Header("Key\$\$_\$\$baseUrl") baseUrlType: String
    ): Observable<BaseResponse<TaskResultSave>>

    //任务规则明细
    @GET("orthocloud-ai-recovery/task/getTaskRuleDetail")
    fun getTaskRuleDetail(
        @QueryMap(encoded = true) map: Map<String, Any>?,
        @Header("Key\$\$_\$\$baseUrl") baseUrlType: String
    ): Call<BaseResponse<TaskRuleDetail>>
    //关联器械
    @GET("orthocloud-ai-recovery/equipment/patient/getLastEquipment")
    fun getDeviceList(
            @QueryMap(encoded = true) query: Map<String, Any>,
            @Header("Key\$\$_\$\$baseUrl") baseUrlType: String
    ): Call<BaseResponseListBean<DeviceEntity>>
    //关联器械
    @POST("orthocloud-ai-recovery/equipment/patient/create")
    fun bindDevices(
        @Body body: RequestBody,
        @Header("Key\$\$_\$\$baseUrl") baseUrlType: String
    ): Call<BaseResponse<String>>

    //当前设备的MAC
    @GET("orthocloud-ai-recovery/equipment/getAllMacAddresses")
    fun getAllMacAddresses(
            @QueryMap(encoded = true) query: Map<String, Any>?,
            @Header("Key\$\$_\$\$baseUrl") baseUrlType: String
    ): Call<BaseResponseListBean<DeviceMacEntity>>

    //触发执行
    @POST("orthocloud-ai-recovery/task/exeTrigger")
    fun exeTrigger(
        @Body body: RequestBody,
        @Header("Key\$\$_\$\$baseUrl") baseUrlType: String
    ): Call<BaseResponse<Any>>

    //重置今日训练计划
    @POST("orthocloud-ai-recovery/taskResult/resetStatus")
    fun resetStatus(
        @Body body: RequestBody,
        @Header("Key\$\$_\$\$baseUrl") baseUrlType: String?
    ): Call<BaseResponse<Any>>

    //查询组间时长
    @GET("orthocloud-ai-recovery/task/getPauseTimeOfSet")
    fun getPauseTime(
            @QueryMap(encoded = true) query: Map<String, Any>?,
            @Header("Key\$\$_\$\$baseUrl") baseUrlType: String
    ): Call<BaseResponse<TrainPauseTime>>

    /**查询穿戴设备列表*/
    @POST("orthocloud-ai-recovery/equipment/getWearDetail")
    fun getWearDetail(
            @Body body: RequestBody,
            @Header("Key\$\$_\$\$baseUrl") baseUrlType: String
    ): Call<BaseResponseListBean<DeviceEntity>>

}
