package com.daldaro.health.home

/**
 * Response item that NextTaskObserver casts its payload to; the callers read no fields of it.
 */
class NextTaskBean
