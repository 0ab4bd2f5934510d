/*
 * An error handler whose body is empty, so any Throwable given to it, including null, is ignored.
 */
package com.daldaro.health.activity

val VoicePacketsErrorAction = fun (error: Throwable?) {
}
