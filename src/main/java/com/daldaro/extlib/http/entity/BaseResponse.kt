package com.daldaro.extlib.http.entity

import androidx.annotation.Keep
import java.io.Serializable

/**
 * 服务器返回的基类
 * @param code 服务器返回的状态码
 * @param message 服务器返回的信息
 * @param data 服务器的具体数据
 */
@Keep
data class BaseResponse<D>(
    var code: Int,
    var message: String,
    var data: D,
    var androidDataSourceForCache:String="network",
    var success: Boolean = false) : Serializable
