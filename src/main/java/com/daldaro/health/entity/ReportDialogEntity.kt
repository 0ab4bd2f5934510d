/*
 * Describes a report dialog as Gson reads it: its type, group code, start and end time, status,
 * and an ordered list of styled description segments.
 */
package com.daldaro.health.entity

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so the class can also be built with no arguments.
 */
data class ReportDialogEntity(
        @SerializedName("reportType")
        var reportType: Int? = null,
        @SerializedName("preGroupCode")
        var preGroupCode: String? = null,
        @SerializedName("startTime")
        var startTime: Long? = null,
        @SerializedName("endTime")
        var endTime: Long? = null,
        @SerializedName("status")
        var status: String? = null,
        @SerializedName("description")
        var description: List<ReportDialogDecEntity>? = null

)
