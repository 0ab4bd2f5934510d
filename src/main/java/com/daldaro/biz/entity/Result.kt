/*
 * Plain immutable record of a code, description, index and value.
 */
package com.daldaro.biz.entity

data class Result(val code: String, val desc: String, val index: Int, val value: String)
