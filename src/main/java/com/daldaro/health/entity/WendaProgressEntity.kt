/*
 * Gson progress of now out of total; an absent key keeps 0.
 */
package com.daldaro.health.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class WendaProgressEntity(
    @SerializedName("now")
    val now: Int? = 0,
    @SerializedName("total")
    val total: Int? = 0,
)
