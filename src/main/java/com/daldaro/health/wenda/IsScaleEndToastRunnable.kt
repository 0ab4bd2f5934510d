/*
 * Shows the load-error toast when run; one shared instance.
 */
package com.daldaro.health.wenda

import com.daldaro.extlib.view.toast

object IsScaleEndToastRunnable : Runnable {
    override fun run() {
        "数据加载异常".toast()
    }

}
