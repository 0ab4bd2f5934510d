/*
 * Holds one report's summary as Gson reads it, including a star rating with its description and a
 * nested list of day exercises.
 */
package com.daldaro.health.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ReportDetails(
    @SerializedName("title")
    val title: String?,

    @SerializedName("needToGetQuestion")
    val needToGetQuestion: Int?,

    @SerializedName("dayComplateDegree")
    val dayComplateDegree: Int?,

    @SerializedName("dayStandardDegree")
    val dayStandardDegree: Int?,

    @SerializedName("dayExerciseTime")
    val dayExerciseTime: Int?,

    @SerializedName("starNum")
    val starNum: Int?,

    @SerializedName("starDescription")
    val starDescription: String?,

    @SerializedName("dayExercises")
    val dayExercises: ArrayList<DayExercises>?
)
