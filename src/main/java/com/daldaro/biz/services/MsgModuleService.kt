/*
 * Declares a single contract for opening an Activity from a given Context.
 */
package com.daldaro.biz.services

import android.content.Context

interface MsgModuleService {
    fun showActivity(context: Context)
}
