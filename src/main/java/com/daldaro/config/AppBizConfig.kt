/*
 * A mutable holder for two integer site ids, which default to 110 and 6.
 */
package com.daldaro.config

class AppBizConfig(
    var visitSiteId: Int = 110,
    var imSendSiteId: Int = 6
)
