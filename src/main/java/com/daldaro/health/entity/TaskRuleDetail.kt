/*
 * Carries a task rule parsed by Gson, and exercisesInitConfig alone is a var, so callers can
 * replace it after parsing.
 */
package com.daldaro.health.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The three counts default to null when the class is built in Kotlin code.
 */
@Keep
data class TaskRuleDetail(
    @SerializedName("patientExercisesRule")
    val patientExercisesRule: HashMap<String,Any?>?,
    @SerializedName("exercisesInitConfig")
    var exercisesInitConfig: Any?,
    @SerializedName("setIndex") val setIndex: Int? = null, //已完成的组数
    @SerializedName("setNum") val setNum: Int? = null, //总组数
    @SerializedName("repNum") val repNum: Int? = null //每组次数
)
