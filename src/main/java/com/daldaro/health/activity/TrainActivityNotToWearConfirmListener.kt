/*
 * Maps the not-wearing dialog's confirm type to a TrainActivity call: 0 shows the save-data
 * dialog, 1 sends sensor message 1026 with no payload, 2 starts the wear activity; other types do
 * nothing.
 */
package com.daldaro.health.activity

import com.daldaro.health.mine.dialog.TrainingNotWearDialog

/**
 * Des: not to wear dialog confirm listener
 **/
internal class TrainActivityNotToWearConfirmListener(private val activity: TrainActivity) : TrainingNotWearDialog.ConfirmListener {
    
    override fun confirmCLick(type: Int) {
        when (type) {
            0 -> activity.showSaveDataDialog()
            1 -> activity.sendSensorMessage(1026, null)
            2 -> activity.startWearThatActivity()
        }
    }
}
