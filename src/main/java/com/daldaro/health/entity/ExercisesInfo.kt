/*
 * Gson-built plan entry with an offset index, a title, plan and group codes and a Long dateTime,
 * each nullable.
 */
package com.daldaro.health.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ExercisesInfo(
    @SerializedName("offsetIndex") val offsetIndex: Int?,
    @SerializedName("title") val title:String?,
    @SerializedName("planCode") val planCode:String?,
    @SerializedName("groupCode") val groupCode:String?,
    @SerializedName("dateTime") val dateTime:Long?
)
