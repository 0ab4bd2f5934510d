/*
 * Holds the recall status returned by the confirm call, defaulting to false.
 */
package com.daldaro.ptbasicres.utils

import androidx.annotation.Keep

@Keep
data class MessageRecallStatusBean(val status: Boolean? = false)
