/*
 * Converts a request parameter map into one result type R.
 */
package com.daldaro.ptbasicres.http

/**
 * 请求参数字典转换成指定对象(如：RequestBody、ByteRequestBody、Map等)
 */
interface RequestParamsTransformer<R> {
    fun apply(params: Map<String, Any>): R
}
