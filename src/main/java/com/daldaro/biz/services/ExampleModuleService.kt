/*
 * Contract for a module that starts its screen from a given Context.
 */
package com.daldaro.biz.services

import android.content.Context

interface ExampleModuleService {
    fun showActivity(context: Context)
}
