/*
 * Login module contract: starts its screen and initialises itself with a Context.
 */
package com.daldaro.biz.services

import android.content.Context

interface LoginModuleService {
    fun showActivity(context: Context)

    fun init(context: Context)
}
