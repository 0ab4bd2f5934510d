/*
 * Holds one message record read from and written to JSON through Gson, with each property bound to
 * the key in its SerializedName annotation. The list property nests further MsgContent records, so
 * a message can hold a tree of items, while optionList and resultList hold Option entries.
 * Properties declared var can be changed after parsing.
 */
package com.daldaro.health.wenda

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops shrinking from renaming or removing this class, so Gson can still bind it by
 * reflection. Every parameter has a default, so a missing key leaves isSkip at 0, isSubmit at true
 * and the rest null.
 */
@Keep
data class MsgContent(

    @SerializedName("code") val code: String? = null,
    @SerializedName("taskId") val taskId: String? = null,

    @SerializedName("name") val name: String? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("taskName") val taskName: String? = null,
    @SerializedName("contentType") val contentType: String? = null,
    @SerializedName("questionId") val questionId: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("taskPatientId") val taskPatientId: Int? = null,
    @SerializedName("taskPatientSourceType") val taskPatientSourceType: String? = null,
    @SerializedName("rulerDefaultValue") val rulerDefaultValue: Int? = null,
    @SerializedName("rulerMaxValue") val rulerMaxValue: Int? = null,
    @SerializedName("rulerMinValue") val rulerMinValue: Int? = null,
    @SerializedName("rulerUnit") val rulerUnit: String? = null,
    @SerializedName("optionList") val optionList: List<Option>? = null,
    @SerializedName("list") var list: List<MsgContent>? = null,
    @SerializedName("resultList") var resultList: List<Option>? = null,
    @SerializedName("result") var result: String? = null,

    @SerializedName("patientId") var patientId: String? = null,
    @SerializedName("patientName") var patientName: String? = null,
    @SerializedName("patientSex") var patientSex: Int? = null,

    @SerializedName("title") var title: String? = null,
    @SerializedName("content") var content: String? = null,
    @SerializedName("eduPic") var eduPic: String? = null,
    @SerializedName("pathType") var pathType: String? = null,
    @SerializedName("isSkip") var isSkip: Int? = 0,
    @SerializedName("desc") var desc: String? = null,

    var isSubmit: Boolean? = true,
    var dataList: ArrayList<FeedbackListData>? = null
)
