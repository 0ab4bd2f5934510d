/*
 * Accessors for Result that read the Ok value or fall back to null, a default value, or an
 * exception.
 */
package com.daldaro.extlib.http.client.coroutineext

fun <T> Result<out T>.getOrNull(): T? {
  return (this as? Result.Ok)?.value
}

fun <T : Any> Result<out T>.getOrDefault(default: T): T {
  return getOrNull() ?: default
}

fun <T> Result<out T>.getOrThrow(throwable: Throwable? = null): T {
  // A non-null throwable argument replaces the Result's own exception as the thing that gets
  // thrown.
  return when (this) {
    is Result.Ok -> value
    is Result.Error -> throw throwable ?: exception
    is Result.Exception -> throw throwable ?: exception
  }
}
