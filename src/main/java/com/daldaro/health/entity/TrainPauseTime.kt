/*
 * Holds Gson-mapped pause data: a wait length in seconds and an integer pause flag.
 */
package com.daldaro.health.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TrainPauseTime(
        @SerializedName("waitTime")
        var waitTime: Int?,//暂停等待时间秒
        @SerializedName("isWait")
        var isWait: Int?//是否暂停训练
)
