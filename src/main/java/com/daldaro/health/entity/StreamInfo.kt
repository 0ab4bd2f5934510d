/*
 * Gson maps JSON keys onto these nullable fields through @SerializedName, so a key absent from the
 * JSON leaves its field null.
 */
package com.daldaro.health.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keeps the class from being removed or renamed by code shrinking.
 */
@Keep
data class StreamInfo(
    @SerializedName("planExercisesTime")
    val planExercisesTime: String?,
    @SerializedName("leftMaxOffset")
    val leftMaxOffset: Int?,
    @SerializedName("rightMaxOffset")
    val rightMaxOffset: Int?,
    @SerializedName("iconList")
    val iconList: ArrayList<StreamIconInfo>?
)
