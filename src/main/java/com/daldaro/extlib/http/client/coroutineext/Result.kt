/*
 * The class is sealed, so a when over Ok, Error and Exception needs no else branch. The two
 * failure cases are Result<Nothing>, which out variance lets stand for any Result<T>.
 */
package com.daldaro.extlib.http.client.coroutineext

import okhttp3.Response
import retrofit2.HttpException

/**
 * Outcome of awaitResult: the body, an HTTP error status, or a transport failure.
 */
sealed class Result<out T> {
    data class Ok<out T>(val value: T, override val response: Response) : Result<T>(), ResponseResult

    data class Error(override val exception: HttpException, override val response: Response) : Result<Nothing>(),
        ErrorResult, ResponseResult

    data class Exception(override val exception: Throwable) : Result<Nothing>(), ErrorResult
}
