/*
 * Gson-mapped feedback entry holding a content type, title, content text and url.
 */
package com.daldaro.health.wenda

import com.google.gson.annotations.SerializedName

data class FeedbackListData(
        @SerializedName("contentType") val contentType: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("content") val content: String?,
        @SerializedName("url") val url: String?
)
