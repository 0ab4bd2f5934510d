/*
 * Holds one item of a form detail, with its options and result list, as an immutable value.
 */
package com.daldaro.biz.entity

data class Data(
        val code: String,
        val contentType: Int,
        val name: String,
        val optionList: List<Option>,
        val result: Any,
        val resultList: List<Result>,
        val type: Int
)
