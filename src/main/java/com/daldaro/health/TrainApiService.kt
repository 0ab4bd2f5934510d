package com.daldaro.health

import com.daldaro.extlib.http.entity.BaseResponse
import com.daldaro.extlib.http.entity.BaseResponseListBean
import com.daldaro.health.entity.DeviceEntity
import com.daldaro.health.entity.DeviceMacEntity
import com.daldaro.health.entity.TaskResultSave
import com.daldaro.health.entity.TaskRuleDetail
import com.daldaro.health.entity.TrainInfo
import com.daldaro.health.entity.TrainPauseTime
import io.reactivex.d
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.t.a_2
import retrofit2.t.f
import retrofit2.t.i
import retrofit2.t.o
import retrofit2.t.u

/**
 * Retrofit service for training tasks, results, device binding and pause times; all paths share
 * the "orthocloud-ai-recovery" prefix.
 */
interface TrainApiService {
    /**
     * Every method passes a base-URL key through the "Key$$_$$baseUrl" header, so each call can
     * target its own host while the paths here stay relative.
     */
    @f("orthocloud-ai-recovery/task/getDetail") //训练详情
    fun getDetail(
        @u(encoded = true) params: Map<String?, Any?>?,
        @i("Key\$\$_\$\$baseUrl") baseUrlType: String
    ): Call<BaseResponse<TrainInfo>>

    //训练计划结果保存
    @o("orthocloud-ai-recovery/taskResult/save")
    fun taskResultSave(
            @a_2 body: RequestBody,
            @i("Key\$\$_\$\$baseUrl") baseUrlType: String
    ): Call<BaseResponse<TaskResultSave>>
    //训练计划结果保存
    @o("orthocloud-ai-recovery/taskResult/save")
    fun taskResultSave2(
            @a_2 body: RequestBody,
            @i("Key\$\$_\$\$baseUrl") baseUrlType: String
    ): d<BaseResponse<TaskResultSave>>

    //任务规则明细
    @f("orthocloud-ai-recovery/task/getTaskRuleDetail")
    fun getTaskRuleDetail(
        @u(encoded = true) map: Map<String?, Any?>?,
        @i("Key\$\$_\$\$baseUrl") baseUrlType: String
    ): Call<BaseResponse<TaskRuleDetail>>
    //关联器械
    @f("orthocloud-ai-recovery/equipment/patient/getLastEquipment")
    fun getDeviceList(
            @u(encoded = true) query: Map<String?, Any?>,
            @i("Key\$\$_\$\$baseUrl") baseUrlType: String
    ): Call<BaseResponseListBean<DeviceEntity>>
    //关联器械
    @o("orthocloud-ai-recovery/equipment/patient/create")
    fun bindDevices(
        @a_2 body: RequestBody,
        @i("Key\$\$_\$\$baseUrl") baseUrlType: String
    ): Call<BaseResponse<String>>

    //当前设备的MAC
    @f("orthocloud-ai-recovery/equipment/getAllMacAddresses")
    fun getAllMacAddresses(
            @u(encoded = true) query: Map<String?, Any?>?,
            @i("Key\$\$_\$\$baseUrl") baseUrlType: String
    ): Call<BaseResponseListBean<DeviceMacEntity>>

    //触发执行
    @o("orthocloud-ai-recovery/task/exeTrigger")
    fun exeTrigger(
        @a_2 body: RequestBody,
        @i("Key\$\$_\$\$baseUrl") baseUrlType: String
    ): Call<BaseResponse<Any>>

    //重置今日训练计划
    @o("orthocloud-ai-recovery/taskResult/resetStatus")
    fun resetStatus(
        @a_2 body: RequestBody,
        @i("Key\$\$_\$\$baseUrl") baseUrlType: String?
    ): Call<BaseResponse<Any>>

    //查询组间时长
    @f("orthocloud-ai-recovery/task/getPauseTimeOfSet")
    fun getPauseTime(
            @u(encoded = true) query: Map<String?, Any?>?,
            @i("Key\$\$_\$\$baseUrl") baseUrlType: String
    ): Call<BaseResponse<TrainPauseTime>>

    /**查询穿戴设备列表*/
    @o("orthocloud-ai-recovery/equipment/getWearDetail")
    fun getWearDetail(
            @a_2 body: RequestBody,
            @i("Key\$\$_\$\$baseUrl") baseUrlType: String
    ): Call<BaseResponseListBean<DeviceEntity>>

}
