package com.daldaro.health.wenda.viewcomponent

import com.daldaro.extlib.lifecycles.logd

/**
 * Debug log the answer views write while checking whether their answer may be sent.
 */
fun logd(message: String) = message.logd()
