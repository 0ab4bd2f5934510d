/*
 * The body is empty, so every throwable, null included, is dropped with no log or rethrow.
 */
package com.daldaro.health.home

/** 获取报告状态失败的回调，忽略错误 */
object ReportStatusErrorHandler : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
    }
}
