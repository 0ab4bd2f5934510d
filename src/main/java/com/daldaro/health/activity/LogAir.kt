/*
 * Forwards to LogUtil.d, with the tag first and this text as the message.
 */
package com.daldaro.health.activity

import com.daldaro.health.utils.LogUtil

/**
 * Logs this text under the tag, for the shooting screen's camera and recording traces.
 */
internal fun String.logAir(tag: String) {
    LogUtil.d(tag, this)
}
