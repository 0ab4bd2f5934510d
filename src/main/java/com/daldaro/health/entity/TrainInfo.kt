package com.daldaro.health.entity

import androidx.annotation.Keep
import com.google.gson.l.c
import java.io.Serializable

@Keep
data class TrainInfo(
        @c("taskPatientId") val taskPatientId: String?, //患者计划任务id
        @c("planCode") val planCode: String?, //计划唯一标识
        @c("groupCode") val groupCode: String?, //训练组唯一标识
        @c("taskStatus") val taskStatus: Int?, //任务完成状态
        @c("taskDateStatus") val taskDateStatus: Int?, //任务日期状态
        @c("exercisesCode") val exercisesCode: String?, //训练体位标识
        @c("contentType") val contentType: Int?, //训练内容类型
        @c("difficultyLevel") val difficultyLevel: Int?, //难易度
        @c("title") val title: String?, //训练内容标题
        @c("videoUrl") val videoUrl: String?, //训练动作原视频地址
        @c("feVideoUrl") val feVideoUrl: String?, //前端平铺视频地址
        @c("imageUrl") val imageUrl: String?, //训练动作图片
        @c("textUrl") val textUrl: String?, //txt文件地址
        @c("isConnect") val isConnect: Int?, //是否有连接康复设备
        @c("patientTaskProgress") val patientTaskProgress: Int?, //患者计划当前训练完成进度
        @c("content") val content: ArrayList<TrainContent>?, //文字训练内容
        @c("patientExercisesRule") var patientExercisesRule: HashMap<String, Any?>?, //训练规则
        @c("exercisesResultList") val exercisesResultList: ArrayList<TrainResult>?, //第几个动作组训练结果
        @c("exercisesInitConfig") var exercisesInitConfig: Any?
) : Serializable
