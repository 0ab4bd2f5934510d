/*
 * Once location permission is granted, opens the wear guide with type 1; a refusal is ignored.
 */
package com.daldaro.health.activity

import com.daldaro.bluetooth.permission.PermissionRequest

class WearPageCallback(private val activity: TrainVideoActivity) : PermissionRequest.RequestCallBackListener {
    override fun onSuccess() {
        activity.toWearPage(1)
    }

    override fun onFaile() {
    }
}
