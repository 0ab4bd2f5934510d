package com.daldaro.ptbasicres.http

import com.daldaro.extlib.network.retrofit.RetrofitClient
import com.daldaro.ptbasicres.base.WebFrontUtil
import okhttp3.RequestBody

inline fun <reified T> createApiService() = RetrofitClient.getApiService(T::class.java)

/**
 * 判断数据模型dataList节点是否含有非空元素
 * @receiver ResponseDataList<*>?
 * @return Boolean
 */
fun ResponseDataList<*>?.isNotEmpty(): Boolean = this?.dataList?.filterNotNull()?.isNotEmpty() ?: false

/**
 * 通过类型实化明确返回数据类型获取相应的参数数据格式，请注意查看转换家族
 * [T] String、RequestBody、Map<String, Any>
 * @param configuration Function1<MutableMap<String, Any>, Unit>?
 * 配合DSL构造者模式构建简洁的参数场景
 * @return T
 */
inline fun <reified T> withRequestParams(noinline configuration: ((MutableMap<String, Any>) -> Unit)? = null): T {
    // Matching is on the erased class, so Map<String, Any> picks the identity transformer; any
    // other type throws.
    return when (T::class.java) {
        String::class.java -> ToJsonThenEncodeTransformer.INSTANCE
        RequestBody::class.java -> RequestBodyTransformer.INSTANCE
        Map::class.java -> IdentityTransformer.INSTANCE
        else -> throw NullPointerException("please custom transformer for ${T::class.java} type")
    }.apply(WebFrontUtil.getBaseParam().apply { configuration?.invoke(this) }) as T
}

/**
 * 完全支持自定义转化器
 * [T] RequestBody、Map<String, T>、自定义Transformer
 * @param transformer RequestParamsTransformer<out T>
 * @param configuration Function1<MutableMap<String, Any>, Unit>?
 * 配合DSL构造者模式构建简洁的参数场景
 * @return T
 */
fun <T> withRequestParams(transformer: RequestParamsTransformer<out T>,
                          configuration: ((MutableMap<String, Any>) -> Unit)? = null): T {
    // The same in-place edit of baseParam applies to custom transformers.
    return transformer.apply(WebFrontUtil.getBaseParam().apply { configuration?.invoke(this) })
}
