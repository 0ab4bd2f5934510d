/*
 * Generic event payload: an integer type code paired with typed data.
 */
package com.daldaro.extlib.eventbus.entity

data class EventBusBaseEntity<T>(
    var type: Int,
    var data: T
)
