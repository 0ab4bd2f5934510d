/*
 * Holds a name, a value and a unit as three non-null strings.
 */
package com.daldaro.health.entity

import androidx.annotation.Keep

@Keep
data class ExercisesItem(val name: String, val value: String, val unit: String)
