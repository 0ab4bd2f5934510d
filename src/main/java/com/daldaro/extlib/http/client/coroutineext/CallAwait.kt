/*
 * Bridges Retrofit's callback-based Call to suspending functions. Each variant enqueues the call,
 * suspends until a callback fires, and links coroutine cancellation to Call.cancel through
 * registerOnCompletion. await returns the body or throws; awaitResponse returns the raw Response
 * whatever its status; awaitResult wraps success, HTTP errors and transport failures in a Result.
 */
package com.daldaro.extlib.http.client.coroutineext

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

suspend fun <T> Call<T>.await(): T {
  return suspendCancellableCoroutine { continuation ->
    enqueue(object : Callback<T> {
      override fun onResponse(call: Call<T>, response: Response<T>) {
        val body = try {
          // A non-2xx status becomes an HttpException and a missing body a NullPointerException;
          // either one resumes the coroutine with that exception instead of a value.
          if (!response.isSuccessful) throw HttpException(response)
          response.body() ?: throw NullPointerException("Response body is null: $response")
        } catch (e: Throwable) {
          continuation.resumeWithException(e)
          return
        }
        continuation.resume(body)
      }

      override fun onFailure(call: Call<T>, t: Throwable) {
        // A cancelled call still reaches onFailure, but the coroutine has already completed
        // through cancellation, so nothing more is delivered.
        if (continuation.isCancelled) return
        continuation.resumeWithException(t)
      }
    })
    registerOnCompletion(continuation)
  }
}

suspend fun <T> Call<T>.awaitResponse(): Response<T> {
  return suspendCancellableCoroutine { continuation ->
    enqueue(object : Callback<T> {
      override fun onResponse(call: Call<T>, response: Response<T>) {
        // Any status, including 4xx and 5xx, is returned unchanged for the caller to inspect.
        continuation.resume(response)
      }

      override fun onFailure(call: Call<T>, t: Throwable) {
        if (continuation.isCancelled) return
        continuation.resumeWithException(t)
      }
    })
    registerOnCompletion(continuation)
  }
}

suspend fun <T> Call<T>.awaitResult(): Result<T> {
  return suspendCancellableCoroutine { continuation ->
    enqueue(object : Callback<T> {
      override fun onResponse(call: Call<T>, response: Response<T>) {
        val result: Result<T> = try {
          if (response.isSuccessful) {
            response.body()?.let { Result.Ok(it, response.raw()) }
              ?: Result.Exception(NullPointerException("Response body is null"))
          } else {
            Result.Error(HttpException(response), response.raw())
          }
        } catch (e: Throwable) {
          continuation.resumeWithException(e)
          return
        }
        continuation.resume(result)
      }

      override fun onFailure(call: Call<T>, t: Throwable) {
        if (continuation.isCancelled) return
        // Transport failures come back as Result.Exception rather than being thrown, so
        // awaitResult throws only when building the Result itself fails.
        continuation.resume(Result.Exception(t))
      }
    })
    registerOnCompletion(continuation)
  }
}

// 协程被取消时同时取消网络请求
private fun Call<*>.registerOnCompletion(continuation: CancellableContinuation<*>) {
  // Runs only when the coroutine is cancelled and aborts the in-flight request; any error thrown
  // by cancel is swallowed.
  continuation.invokeOnCancellation {
    try {
      val message = "网络被取消了 URL = ${request().url}"
      cancel()
    } catch (e: Throwable) {
    }
  }
}
