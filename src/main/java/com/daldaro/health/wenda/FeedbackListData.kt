package com.daldaro.health.wenda

import com.google.gson.l.c

/**
 * Gson fills each field by the name in its annotation, and any field can be null.
 */
data class FeedbackListData(
        @c("contentType") val contentType: String?,
        @c("title") val title: String?,
        @c("content") val content: String?,
        @c("url") val url: String?
)
