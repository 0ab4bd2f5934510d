/*
 * A single callback that receives a Boolean telling whether to intercept.
 */
package com.daldaro.aspectlibrary.permission

interface PermissionInterceptor {

    fun intercept(intercept: Boolean)
}
