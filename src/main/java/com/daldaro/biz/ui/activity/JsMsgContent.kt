/*
 * Gson-mapped holder for three optional strings, each null when its key is absent; @Keep keeps it
 * through code shrinking.
 */
package com.daldaro.biz.ui.activity

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class JsMsgContent(
    @SerializedName("taskPatientId")
     val taskPatientId:String?=null,
    @SerializedName("taskPatientSourceType")
    val taskPatientSourceType:String?=null,
    @SerializedName("contentType")
    val contentType:String?=null
)
