package com.daldaro.health.home

/**
 * Response item that GetPatientListRequestObserver casts its payload to; the callers read no fields of it.
 */
class GetPatientListItem
