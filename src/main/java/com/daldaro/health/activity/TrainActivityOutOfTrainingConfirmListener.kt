/*
 * Handles the out-of-training dialog's confirm: type 0 opens the save-data dialog on the activity,
 * and any other type is ignored.
 */
package com.daldaro.health.activity

import com.daldaro.health.mine.dialog.OutOfTrainingDialog

/**
 * Des: off train time confrim listener
 **/
internal class TrainActivityOutOfTrainingConfirmListener(private val activity: TrainActivity) : OutOfTrainingDialog.ConfirmListener {
    
    override fun confirmCLick(type: Int) {
        when (type) {
            0 -> activity.showSaveDataDialog()
        }
        
    }
    
}
