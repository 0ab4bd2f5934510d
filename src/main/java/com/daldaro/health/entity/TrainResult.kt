/*
 * Records one action set's total and standard counts and its duration, keyed by result id and set
 * index.
 */
package com.daldaro.health.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class TrainResult(
        @SerializedName("exercisesResultId") val exercisesResultId: String?, //训练结果唯一标识
        @SerializedName("setIndex") var setIndex: Int?, //第几个动作组
        @SerializedName("exerciseCount") var exerciseCount: Int?, //训练总次数
        @SerializedName("standardCount") var standardCount: Int?, //达标次数
        @SerializedName("exerciseTime") val exerciseTime: Int?, //训练时长
        @SerializedName("updateTime") val updateTime: Long?//更新时间
) : Serializable {
    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore it. Gson still maps it
     * under its own field name.
     */
    var exercisesItemList: ArrayList<ExercisesItem>? = null
}
