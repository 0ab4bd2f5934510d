/*
 * Contract for results that carry the Throwable explaining a failure.
 */
package com.daldaro.extlib.http.client.coroutineext

interface ErrorResult {
  val exception: Throwable
}
