/*
 * Gson response envelope of code, message and success flag; its "data" array is read as a list of
 * CommUpImageModel into basedata.
 */
package com.daldaro.ptbasicres.ui.view.img

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FollowBaseBean(
    @SerializedName("code")
    var code: Int? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("data")
    var basedata: List<CommUpImageModel>? = null,
    @SerializedName("success")
    var success: Boolean? = null
)
