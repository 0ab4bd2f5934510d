/*
 * Contract for results that expose the raw OkHttp response they came from.
 */
package com.daldaro.extlib.http.client.coroutineext

import okhttp3.Response

interface ResponseResult {
  val response: Response
}
