/*
 * Converts the parameter map into an OkHttp RequestBody by delegating to RetrofitUtil.requestBody;
 * withRequestParams picks INSTANCE when a RequestBody is requested.
 */
package com.daldaro.ptbasicres.http

import com.daldaro.common.retrofithttputil.retrofit.RetrofitUtil
import okhttp3.RequestBody

/**
 * 请求参数字典转换成RequestBody
 */
enum class RequestBodyTransformer : RequestParamsTransformer<RequestBody> {
    /**
     * One stateless instance is shared by all callers.
     */
    INSTANCE;

    /**
     * 请求参数字典转换成RequestBody
     * @param params Map<String, Any>
     * @return RequestBody
     */
    override fun apply(params: Map<String, Any>): RequestBody {
        return RetrofitUtil.requestBody(params)
    }

    override fun toString(): String = "RequestParamsTransformers.RequestBodyTransformer()"

}
