/*
 * Pairs a piece of text with integer bold and color values.
 */
package com.daldaro.health.entity

data class TheReportEntity(
    val text:String,
    val bold:Int,
    val color:Int
)
