package com.daldaro.extlib.http.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 服务器返回的列表信息
 * @param pageList 列表工作返回的列表信息
 */
@Keep
data class ListBaseBean<T>(
    @SerializedName(value = "data_list", alternate = ["dataList", "pageList", "list"])
    var pageList: List<T>,
    var pageInfo: PageInfo,
    var total:Int?) : Serializable
