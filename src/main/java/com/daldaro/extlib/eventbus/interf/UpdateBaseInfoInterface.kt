/*
 * Contract for EventBus subscribers that receive an EventBusBaseEntity carrying a payload of type
 * T.
 */
package com.daldaro.extlib.eventbus.interf

import com.daldaro.extlib.eventbus.entity.EventBusBaseEntity

import org.greenrobot.eventbus.Subscribe

interface UpdateBaseInfoInterface<T> {

    @Subscribe
    fun updateBaseInfo(eventBusBaseEntity: EventBusBaseEntity<T>)
}
