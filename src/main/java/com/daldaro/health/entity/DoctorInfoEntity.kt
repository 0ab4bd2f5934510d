/*
 * Gson-mapped pair of a numeric type and a string parameter.
 */
package com.daldaro.health.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DoctorInfoEntity(
    @SerializedName("type")val type:Int?,
    @SerializedName("param")val param:String?
)
