/*
 * Immutable option holding a code, description, position index and value.
 */
package com.daldaro.biz.entity

data class Option(
    val code: String,
    val desc: String,
    val index: Int,
    val value: String
)
