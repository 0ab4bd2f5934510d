/*
 * Pairs an integer type with nullable text, mapped by Gson from JSON.
 */
package com.daldaro.ptbasicres.entity

import com.google.gson.annotations.SerializedName

data class HighLightKeyword(@SerializedName("type") var type: Int,
                            @SerializedName("text") var text: String?)
