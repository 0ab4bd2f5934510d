/*
 * Holds one JSON payload of daily progress figures and status values, read by Gson, with each
 * property bound to the key in its @SerializedName annotation.
 */
package com.daldaro.health.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class HomeInfo(
    @SerializedName("dayComplateDegree")
    val dayComplateDegree: Int?,//每日完成度
    @SerializedName("dayStandardDegree")
    val dayStandardDegree: Int?,//每日达标度
    @SerializedName("operationSide")
    val operationSide: String?,
    @SerializedName("dayExerciseTime")
    val dayExerciseTime: Int?,//今日训练次数
    @SerializedName("title")
    val title: String?,
    /**
     *是否有查看报告红点
     */
    @SerializedName("reportTipStatus")
     var reportTipStatus: Int? = 0,
    @SerializedName("planExercisesTime")
     var planExercisesTime: String?,
    @SerializedName("currentTakingTask")
     var currentTakingTask: String?,
    @SerializedName("todayTaskStatus")
     var todayTaskStatus: Int?,
    @SerializedName("groupCode")
     var groupCode: String?,
    @SerializedName("date")
     var date: String?,

    @SerializedName("baseTime")
    var baseTime : String,    //查看报告 判断自测时间

    /**
     * 病历状态
     */
    @SerializedName("operationStatus")
    var operationStatus:Int,

    /**
     * 挛缩风险描述
     */
    @SerializedName("contractureRiskSummary")
    var contractureRiskSummary: String

)
