/*
 * Holds one OAuth identity record that Gson fills from JSON; every field is nullable, so a missing
 * key leaves null.
 */
package com.daldaro.health.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OauthInfo(
    @SerializedName("oauthAppid")
    val oauthAppid: String?,
    @SerializedName("oauthId")
    val oauthId: String?,
    @SerializedName("oauthType")
    val oauthType: String?,
    @SerializedName("oauthUnionid")
    val oauthUnionid: String?,
)
