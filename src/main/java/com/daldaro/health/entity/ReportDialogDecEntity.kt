/*
 * One description segment holding text with bold and color values, filled from the matching JSON
 * keys.
 */
package com.daldaro.health.entity

import com.google.gson.annotations.SerializedName

data class ReportDialogDecEntity(
        @SerializedName("text")
        var text:String? =null,

        @SerializedName("bold")
        var bold:Int?,

        @SerializedName("color")
        var color:Int?
)
