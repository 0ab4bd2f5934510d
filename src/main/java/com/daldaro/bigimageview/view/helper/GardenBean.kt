/*
 * Pairs a FloatArray named pasitions with a name string, both reassignable.
 */
package com.daldaro.bigimageview.view.helper

data class GardenBean(
        var pasitions: FloatArray, var nameValue: String) {
}
