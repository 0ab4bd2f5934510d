/*
 * Login event carrying a login status flag and the scene that raised it.
 */
package com.daldaro.extlib.eventbus.entity

data class LoginEventEntity(
    var loginStatus: Boolean,
    var LoginEventScene: LoginEventScene
)
