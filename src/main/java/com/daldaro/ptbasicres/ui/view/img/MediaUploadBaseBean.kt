/*
 * Gson response envelope like FollowBaseBean, except that "data" holds a single CommUpImageModel
 * rather than a list.
 */
package com.daldaro.ptbasicres.ui.view.img

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MediaUploadBaseBean(
    @SerializedName("code")
    var code: Int? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("data")
    var basedata: CommUpImageModel? = null,
    @SerializedName("success")
    var success: Boolean? = null
)
