/*
 * Receives event bus entities through a subscriber method and branches on their type, separating
 * the login-success event from every other type.
 */
package com.daldaro.ptbasicres.user

import com.daldaro.extlib.eventbus.entity.EventBusBaseEntity
import com.daldaro.ptbasicres.constants.EventBusConstants
import org.greenrobot.eventbus.Subscribe

class DuerosLoginEvent {

    @Subscribe
    fun updateBaseInfo(eventBusBaseEntity: EventBusBaseEntity<Any>) {
        when (eventBusBaseEntity.type) {
            EventBusConstants.APP_LOGIN_SUCCESS -> {

            }
            else -> {

            }
        }
    }

}
