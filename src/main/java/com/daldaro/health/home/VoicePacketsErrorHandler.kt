/*
 * Failure callback that drops every throwable, so a failed voice pack request leaves no trace.
 */
package com.daldaro.health.home

/** 获取语音包失败的回调 */
object VoicePacketsErrorHandler : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
    }
}
