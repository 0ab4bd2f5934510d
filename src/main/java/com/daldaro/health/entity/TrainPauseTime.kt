package com.daldaro.health.entity

import androidx.annotation.Keep
import com.google.gson.l.c

/**
 * Both fields are nullable Int, so callers must handle a missing waitTime or isWait. This class is
 * not Serializable, unlike TrainInfo.
 */
@Keep
data class TrainPauseTime(
        @c("waitTime")
        var waitTime: Int?,//暂停等待时间秒
        @c("isWait")
        var isWait: Int?//是否暂停训练
)
