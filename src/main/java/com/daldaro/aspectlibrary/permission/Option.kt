/*
 * Holds a mutable value and an index, which defaults to -1.
 */
package com.daldaro.aspectlibrary.permission

import androidx.annotation.Keep

@Keep
data class Option<T>
constructor(var value: T, var index: Int = -1)
