package com.daldaro.common.retrofithttputil

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit

/**
 * A Retrofit adapter that converts the Call into a Deferred.
 */
class CoroutineCallAdapterFactory private constructor() : CallAdapter.Factory() {

    companion object {
        /**
         * Returns an instance of [CoroutineCallAdapterFactory].
         */
        @JvmStatic
        fun create() = CoroutineCallAdapterFactory()
    }

    override fun get(
        returnType: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        //Suspending functions should have return type of Deferred<T>
        if (Deferred::class.java != getRawType(returnType)) {
            // Returning null lets Retrofit try the next registered factory for non-Deferred return
            // types.
            return null
        }
        //Deferred has to be parameterized
        check(returnType is ParameterizedType) { "Deferred return type must be parameterized as Deferred<Foo> or Deferred<out Foo>" }
        // Taking the upper bound makes Deferred<out Foo> resolve to Foo, the same as
        // Deferred<Foo>.
        val responseType = getParameterUpperBound(0, returnType)

        // There are two possible Deferred generic types to be used - Response<T> or T
        // It depends on a way, how network call should be implemented in the API interface
        // There are two ways to return network call via the Deferred: set it explicitly to Response<T> type or redirect it into T
        // If Response<T> is being used, all information including the code and headers will be provided
        // To get it, the special adapter implementation is being used
        return if (getRawType(responseType) == Response::class.java) {
            // A raw Response has no body type, so Retrofit could not choose a converter.
            check(responseType is ParameterizedType) { "Response must be parameterized as Response<Foo> or Response<out Foo>" }
            ResponseCallAdapter<Any>(getParameterUpperBound(0, responseType))
        } else {
            BodyCallAdapter<Any>(responseType)
        }
    }

    /**
     * BodyCallAdapter redirects network response data into a Deferred
     */
    private class BodyCallAdapter<T>(
        private val responseType: Type
    ) : CallAdapter<T, Deferred<out T>> {
        override fun responseType() = responseType

        override fun adapt(call: Call<T>): Deferred<out T> {
            val deferred = CompletableDeferred<T>()

            // Only cancellation of the Deferred cancels the HTTP call; normal or exceptional
            // completion leaves it alone.
            deferred.invokeOnCompletion {
                if (deferred.isCancelled) {
                    call.cancel()
                }
            }

            call.enqueue(object : Callback<T> {
                override fun onResponse(call: Call<T>, response: Response<T>) {
                    // A 2xx response completes with its body, or fails if it has none; any other
                    // code fails the Deferred with an HttpException carrying the response.
                    if (response.isSuccessful) {
                        val body = response.body()
                        if (body != null) {
                            deferred.complete(body)
                        } else {
                            deferred.completeExceptionally(NullPointerException("Response body was null"))
                        }
                    } else {
                        deferred.completeExceptionally(HttpException(response))
                    }
                }

                override fun onFailure(call: Call<T>, t: Throwable) {
                    deferred.completeExceptionally(t)
                }
            })
            // Returned at once; enqueue runs the request asynchronously and completes it from
            // Retrofit's callback.
            return deferred
        }
    }

    /**
     * ResponseCallAdapter redirects network response from different request methods into a Response
     */
    private class ResponseCallAdapter<T>(
        private val responseType: Type
    ) : CallAdapter<T, Deferred<out Response<T>>> {
        override fun responseType() = responseType

        override fun adapt(call: Call<T>): Deferred<out Response<T>> {
            val deferred = CompletableDeferred<Response<T>>()
            deferred.invokeOnCompletion {
                if (deferred.isCancelled) {
                    call.cancel()
                }
            }

            call.enqueue(object : Callback<T> {
                override fun onResponse(call: Call<T>, response: Response<T>) {
                    // Every HTTP response, including non-2xx, completes normally; only transport
                    // or conversion failures complete exceptionally.
                    deferred.complete(response)
                }

                override fun onFailure(call: Call<T>, t: Throwable) {
                    deferred.completeExceptionally(t)
                }
            })

            return deferred
        }
    }
}
