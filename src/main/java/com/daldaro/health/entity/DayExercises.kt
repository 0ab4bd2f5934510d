/*
 * Holds one exercise entry that Gson fills from JSON by the serialized names; every field is
 * nullable, so a missing key leaves null.
 */
package com.daldaro.health.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DayExercises(
    @SerializedName("taskPatientId") val taskPatientId:Long?,//任务id
    @SerializedName("name")val name:String?,//动作名称
    @SerializedName("diffcultyLevel")val diffcultyLevel:Int?,//难度
    @SerializedName("imageUrl")val imageUrl:String?,//图标
    @SerializedName("taskCount")val taskCount:Int?,//组数
    @SerializedName("setNum")val setNum:Int?,//每组次数
    @SerializedName("repNum")val repNum:Int?,//持续时间次数
    @SerializedName("degreeCompletion") val degreeCompletion:Int?//完成度
)
