/*
 * Permission callback that gives the training page to WearUtils.onCloseDevice once location access
 * is granted; a refusal does nothing.
 */
package com.daldaro.health.activity

import com.daldaro.bluetooth.permission.PermissionRequest
import com.daldaro.health.utils.WearUtils

class CloseDeviceCallback(private val activity: TrainVideoActivity) : PermissionRequest.RequestCallBackListener {
    override fun onSuccess() {
        WearUtils.onCloseDevice(activity)
    }

    override fun onFaile() {
    }


}
