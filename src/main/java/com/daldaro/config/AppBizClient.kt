/*
 * Holds one process-wide AppBizConfig, which starts with visit site id 110; initApp replaces it
 * and getAPPConfig returns whichever instance is current.
 */
package com.daldaro.config

class AppBizClient {

    companion object {

        private var appConfig: AppBizConfig = AppBizConfig(visitSiteId = 110)

        fun getAPPConfig() = appConfig

        fun initApp(config: AppBizConfig) {
            appConfig = config
        }
    }
}
