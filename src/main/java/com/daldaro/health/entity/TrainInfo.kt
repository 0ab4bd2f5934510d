/*
 * Carries one patient training task as Gson reads it from JSON: its identifiers, status codes,
 * media and text addresses, text content, rule map and per-set results. Every property is
 * nullable, so any key missing from the payload arrives as null.
 */
package com.daldaro.health.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class TrainInfo(
        @SerializedName("taskPatientId") val taskPatientId: String?, //患者计划任务id
        @SerializedName("planCode") val planCode: String?, //计划唯一标识
        @SerializedName("groupCode") val groupCode: String?, //训练组唯一标识
        @SerializedName("taskStatus") val taskStatus: Int?, //任务完成状态
        @SerializedName("taskDateStatus") val taskDateStatus: Int?, //任务日期状态
        @SerializedName("exercisesCode") val exercisesCode: String?, //训练体位标识
        @SerializedName("contentType") val contentType: Int?, //训练内容类型
        @SerializedName("difficultyLevel") val difficultyLevel: Int?, //难易度
        @SerializedName("title") val title: String?, //训练内容标题
        @SerializedName("videoUrl") val videoUrl: String?, //训练动作原视频地址
        @SerializedName("feVideoUrl") val feVideoUrl: String?, //前端平铺视频地址
        @SerializedName("imageUrl") val imageUrl: String?, //训练动作图片
        @SerializedName("textUrl") val textUrl: String?, //txt文件地址
        @SerializedName("isConnect") val isConnect: Int?, //是否有连接康复设备
        @SerializedName("patientTaskProgress") val patientTaskProgress: Int?, //患者计划当前训练完成进度
        @SerializedName("content") val content: ArrayList<TrainContent>?, //文字训练内容
        @SerializedName("patientExercisesRule") var patientExercisesRule: HashMap<String, Any?>?, //训练规则
        @SerializedName("exercisesResultList") val exercisesResultList: ArrayList<TrainResult>?, //第几个动作组训练结果
        @SerializedName("exercisesInitConfig") var exercisesInitConfig: Any?
) : Serializable
