/*
 * Stateless Runnable, so the same instance can be posted to the main thread any number of times.
 */
package com.daldaro.health.home

import com.daldaro.extlib.view.toast

/**
 * 协程异常时，Toast 数据加载异常
 */
object ScaleEndErrorToast : Runnable {
    override fun run() {
        toast("数据加载异常")
    }
}
