/*
 * Turns a parameter map into a ByteRequestBody that holds its Gson JSON bytes, and passes the
 * body's progress callbacks to a listener. The secondary constructor wraps a percentage listener
 * and converts each (current, total) pair with percent. For example, 512 of 2048 bytes is 51200 /
 * 2048 = 25.0, so it reports 25.
 */
package com.daldaro.ptbasicres.http

import androidx.annotation.IntRange
import com.daldaro.common.retrofithttputil.request.ByteRequestBody
import com.google.gson.Gson
import kotlin.math.roundToInt

/**
 * 请求参数转换成字节数据模型，并回调数据进度
 * @property listener Function2<Long, Long, Unit>
 */
class ByteRequestBodyTransformer(private val listener: (Long, Long) -> Unit) : RequestParamsTransformer<ByteRequestBody> {

    /**
     * @param listener Function1<Int, Unit> 进度百分比回调
     */
    constructor(listener: (Int) -> Unit) : this({ cur, total -> listener(percent(cur, total)) })

    /**
     * 返回字节数据模型
     * @param params Map<String, Any>
     * @return ByteRequestBody
     */
    override fun apply(params: Map<String, Any>): ByteRequestBody {
        // A new Gson is built on every call, and the third argument of the body's callback is
        // dropped.
        return Gson().toJson(params).toByteArray().let { src ->
            ByteRequestBody(src) { down, total, _ -> listener(down, total) }
        }
    }

    override fun toString(): String = "RequestParamsTransformers.ByteRequestBodyTransformer()"

    companion object {
        @JvmStatic
        @IntRange(from = 0, to = 100)
        fun percent(cur: Long, total: Long): Int = (cur * 100f / total).roundToInt()
    }

}
