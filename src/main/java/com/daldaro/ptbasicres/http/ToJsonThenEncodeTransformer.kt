/*
 * Converts the parameter map into a String through RetrofitUtil.encodeParam; withRequestParams
 * picks INSTANCE when a String is requested.
 */
package com.daldaro.ptbasicres.http

import com.daldaro.common.retrofithttputil.retrofit.RetrofitUtil

enum class ToJsonThenEncodeTransformer : RequestParamsTransformer<String> {
    INSTANCE;

    override fun apply(params: Map<String, Any>): String {
        return RetrofitUtil.encodeParam(params)
    }

    override fun toString(): String = "RequestParamsTransformers.ToJsonThenEncodeTransformer()"

}
