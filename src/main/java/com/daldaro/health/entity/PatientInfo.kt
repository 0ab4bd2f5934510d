/*
 * Carries one patient's record, covering group, plan, task and bound-doctor details, as Gson reads
 * it from the JSON keys named in each @SerializedName. Every mapped field is nullable, so a
 * missing key leaves null.
 */
package com.daldaro.health.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PatientInfo(
    @SerializedName("groupCode") val groupCode: String?, // 分组code
    @SerializedName("groupId") val groupId: String?, // 组别id
    @SerializedName("groupName") val groupName: String?, // 分组名称
    @SerializedName("patientId") val patientId: String?, // 患者id
    @SerializedName("patientName") val patientName: String?, // 患者姓名
    @SerializedName("conversationId") val conversationId: String?, // 会话id
    @SerializedName("planCode") val planCode: String?, // 计划code
    @SerializedName("planId") val planId: String?, // 计划ID
    @SerializedName("planName") val planName: String?, // 计划名称
    @SerializedName("step") val step: Int?, // 步骤
    @SerializedName("taskName") val taskName: String?, // 任务名称
    @SerializedName("taskPatientId") val taskPatientId: String?, // 任务Id
    @SerializedName("patientGender") val patientGender: Int?, // 性别
    @SerializedName("patientAge") val patientAge: String?, // 年龄
    @SerializedName("patientPhoneNo") val patientPhoneNo: String?, // 手机号码
    @SerializedName("side") val side: Int?,
    var isSelected: Boolean = false,  // 是否选中
    @SerializedName("bindDoctorName") var bindDoctorName: String?, // 绑定医生名称
    @SerializedName("bindDoctorId") var bindDoctorId: String?, // 绑定医生ID
)
