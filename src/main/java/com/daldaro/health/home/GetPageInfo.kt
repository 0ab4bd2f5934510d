package com.daldaro.health.home

/**
 * Response item that GetDataObserver casts its payload to; the callers read no fields of it.
 */
class GetPageInfo
