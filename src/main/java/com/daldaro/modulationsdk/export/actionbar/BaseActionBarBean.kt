/*
 * Carries action bar settings read by Gson from snake_case JSON keys; its style value picks which
 * bar class the factory builds.
 */
package com.daldaro.modulationsdk.export.actionbar

import androidx.annotation.Keep

import com.google.gson.internal.LinkedTreeMap
import com.google.gson.annotations.SerializedName

@Keep
data class BaseActionBarBean(
    @SerializedName("action_url") val actionUrl:String,
    @SerializedName("action_bar_style") val style:String,
    @SerializedName("action_bar_title") val title:String,
    @SerializedName("action_param") val actionParam:LinkedTreeMap<String,Any>,
)
