package com.daldaro.health.entity

import com.google.gson.annotations.SerializedName

/**
 * 是否挂起
 */
class TaintsPending(
    @SerializedName("isPending") val isPending: Int?
)
