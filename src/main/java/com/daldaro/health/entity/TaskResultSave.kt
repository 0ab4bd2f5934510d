/*
 * Holds a task-save response parsed by Gson, where exercisesInitConfig and the values of the rule
 * map are untyped, so they arrive as Gson's generic maps, lists and Double numbers.
 */
package com.daldaro.health.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Stops shrinking from renaming the fields that Gson fills by reflection.
 */
@Keep
data class TaskResultSave(
    @SerializedName("patientExercisesRule")
    val patientExercisesRule: HashMap<String, Any?>?,
    @SerializedName("exercisesStatus")
    val exercisesStatus: Int?,
    @SerializedName("nextTaskPatientId")
    val nextTaskPatientId: Long?,
    @SerializedName("exercisesInitConfig")
    val exercisesInitConfig: Any?,
    @SerializedName("waitTime")
    val waitTime: Int?,
    @SerializedName("isWait")
    val isWait: Int?,
    @SerializedName("doubleNextTaskPatientId")
    val doubleNextTaskPatientId: Long?,
    @SerializedName("haveRisk")
    val haveRisk: Int?
)
