/*
 * Maps DialogManager's positive button to onConfirmClick and its negative button to onCancelClick,
 * whatever texts the buttons carry. The extension's inner call resolves to DialogManager's own
 * overload that takes a DialogCallback, because it passes a callback rather than a listener.
 */
package com.daldaro.health.activity

import com.daldaro.widget.dialog.DialogManager

/**
 * The two buttons of a confirm dialog.
 */
interface BaseDilaogListener {
    fun onConfirmClick()

    fun onCancelClick()
}

/**
 * A dialog with title, message, a cancel and a confirm button; the listener is told which one was
 * clicked.
 */
internal fun DialogManager.showTitleAndMsgDialog(title: String, message: String, cancel: String, confirm: String,
                                                 cancelable: Boolean, listener: BaseDilaogListener) =
        showTitleAndMsgDialog(title, message, cancel, confirm, cancelable, object : DialogManager.DialogCallback() {
            override fun onPositiveButton() {
                listener.onConfirmClick()
            }

            override fun onNegativeButton() {
                listener.onCancelClick()
            }
        })
