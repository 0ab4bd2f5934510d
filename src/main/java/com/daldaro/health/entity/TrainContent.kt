/*
 * Pairs a node name with its list of values, read by Gson and Serializable for passing between
 * screens.
 */
package com.daldaro.health.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class TrainContent(@SerializedName("nodeName") val nodeName: String?,
                        @SerializedName("nodeValues") val nodeValues: List<String>?) : Serializable
