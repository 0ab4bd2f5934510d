package com.daldaro.ptbasicres.http

import com.google.gson.annotations.SerializedName

/**
 * 解析返回列表数据模型
 * @property dataList List<T>?
 */
data class ResponseDataList<T>(

        @SerializedName(value = "dataList", alternate = ["data_list"])
        var dataList: List<T>? = null
)
