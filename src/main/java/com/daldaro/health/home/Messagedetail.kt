package com.daldaro.health.home

/**
 * Response item that GetMessageListObserver casts its payload to; the callers read no fields of it.
 */
class Messagedetail
