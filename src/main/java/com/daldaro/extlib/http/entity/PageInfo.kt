/*
 * Paging metadata held by ListBaseBean: current page number, page size, total record count and
 * total page count.
 */
package com.daldaro.extlib.http.entity

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class PageInfo(var currentPageNum: Int,     // 当前页
               var pageSize: Int,       // 当前页的数量
               var totalCount: Int,     // 总记录数
               var totalPageCount: Int  // 总页数
) : Serializable
