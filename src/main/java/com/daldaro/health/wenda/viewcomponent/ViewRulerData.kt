/*
 * Holds a ruler picker's title, unit, value range and starting value.
 */
package com.daldaro.health.wenda.viewcomponent

data class ViewRulerData(
    var rulerTitle        : String,
    var rulerUnit        : String,
    var rulerMinValue    : Int,
    var rulerMaxValue    : Int,
    var rulerDefaultValue : Int
)
