package com.daldaro.health.activity

import com.daldaro.extlib.network.AsyncData

/**
 * Des: picture callback, makes the views clickable again on error or response
 **/
internal class ShootActivityPictureCallback(private val activity: ShootActivity) : (AsyncData) -> Unit {
    override fun invoke(it: AsyncData) {
        when (it.state) {
            // Start and other states leave the views disabled; only a finished request re-enables
            // them.
            2, 4 -> {
                activity.viewIsClick(true) // 2: error, 4: response
            }
        }
    }
}
