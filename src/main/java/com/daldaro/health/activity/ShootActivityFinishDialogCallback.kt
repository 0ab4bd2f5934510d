/*
 * Implements both DialogManager button callbacks as empty methods, so neither button runs any
 * action of its own.
 */
package com.daldaro.health.activity

import com.daldaro.widget.dialog.DialogManager

/**
 * Des: finish dialog callback
 **/
internal class ShootActivityFinishDialogCallback : DialogManager.DialogCallback() {
    
    override fun onPositiveButton() {
    }
    
    override fun onNegativeButton() {
    }
}
