/*
 * Reports after a list request whether pull-down may continue; every call in the shown request
 * actions passes false.
 */
package com.daldaro.modulationsdk.export.listener

interface ModulationCallback {
    fun onCall(isCanPullDown: Boolean)
}
