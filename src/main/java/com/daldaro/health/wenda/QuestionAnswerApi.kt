/*
 * Declares the Retrofit endpoints for the question-answer flow. They cover selecting or creating a
 * patient, listing patients, getting a conversation id and its messages, submitting and fetching
 * the next task, reading exam progress, and reading or resetting the patient's task status for the
 * day.
 */
package com.daldaro.health.wenda

import com.daldaro.extlib.http.entity.BaseResponse
import com.daldaro.extlib.http.entity.BaseResponseListBean
import com.daldaro.health.entity.Patient
import com.daldaro.health.entity.PatientInfo
import com.daldaro.health.entity.WendaProgressEntity
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * Every method returns a Call that has not run yet, so the caller decides whether to enqueue or
 * execute it. Each method also takes a value for the Key$$_$$baseUrl header. The \$ escapes stop
 * Kotlin from reading $ as a string template, so the header name holds literal dollar signs. POST
 * methods take a RequestBody that the caller has already serialized. GET methods take a query map
 * marked encoded = true, so Retrofit does not URL-encode it and callers must pass values that are
 * already encoded.
 */
interface QuestionAnswerApi {
    /**
     * 选择问答病患
     * @param body
     */
    @POST("orthocloud-ai-recovery/patient/selectPatient")
    fun selectPatientApi(@Body body: RequestBody, @Header("Key\$\$_\$\$baseUrl") header: String): Call<BaseResponse<String>>

    /**
     * 获取病人列表
     * @param map
     */
    @GET("orthocloud-ai-recovery/patient/getPatientList")
    fun getPatientListApi(@QueryMap(encoded = true) map: HashMap<String, Any>, @Header("Key\$\$_\$\$baseUrl") header: String): Call<BaseResponseListBean<PatientInfo>>

    /**
     * 获取当前病人的会话id
     * @param map
     */
    @GET("orthocloud-ai-recovery/message/getConversationId")
    fun getConversationIdApi(@QueryMap(encoded = true) map: HashMap<String, Any>, @Header("Key\$\$_\$\$baseUrl") header: String): Call<BaseResponse<Conversation>>

    /**
     * 获取消息列表
     * @param map
     */
    @GET("orthocloud-ai-recovery/message/messageList")
    fun getMessageListApi(@QueryMap(encoded = true) map: HashMap<String, Any>, @Header("Key\$\$_\$\$baseUrl") header: String): Call<BaseResponseListBean<MessageDto>>

    /**
     * 提交并获取下一条任务
     * @param body
     */
    @POST("orthocloud-ai-recovery/message/submitAndNextTask")
    fun submitAndNextTaskApi(@Body body: RequestBody, @Header("Key\$\$_\$\$baseUrl") header: String): Call<BaseResponse<Any>>

    /**
     * 创建病人
     * @param body
     */
    @POST("orthocloud-ai-recovery/patient/createPatient")
    fun createPatientApi(@Body body: RequestBody, @Header("Key\$\$_\$\$baseUrl") header: String): Call<BaseResponse<Patient>>
    /**
     * 获取问答进度
     * @param body
     */
    @POST("orthocloud-ai-recovery/message/examProgress")
    fun getWendaProgressApi(@Body body: RequestBody, @Header("Key\$\$_\$\$baseUrl") header: String): Call<BaseResponse<WendaProgressEntity>>

    /**
     * 获取病人任务状态
     * @param map
     */
    @GET("orthocloud-ai-recovery/task/getPatientTaskStatus")
    fun getPatientTaskStatus(@QueryMap(encoded = true) map: HashMap<String, Any>,
                             @Header("Key\$\$_\$\$baseUrl") header: String): Call<BaseResponse<Any>>

    /**
     * 重置今日任务状态
     * @param body
     */
    @POST("orthocloud-ai-recovery/task/resetTodayTaskStatus")
    fun resetTodayTaskStatus(@Body body: RequestBody, @Header("Key\$\$_\$\$baseUrl") header: String): Call<BaseResponse<Any>>
}
