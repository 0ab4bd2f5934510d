/*
 * Keeps one shared wait dialog for the whole app and counts how many callers have asked for it.
 * Each showWaitDialog call increments count, and it builds and shows the dialog through
 * AllinDialogManager only when none is cached. Each hideWaitDialog call decrements count and
 * dismisses the dialog only once count falls to zero. hideWaitDialogImmediately forces count to
 * zero.
 */
package com.daldaro.ptbasicres.loading

import android.app.Dialog
import android.content.Context
import android.widget.TextView
import com.daldaro.extlib.manager.AllinDialogManager
import com.daldaro.ptbasicres.R
import com.daldaro.ptbasicres.base.ApplicationContext

/**
 * 全局的Dialog唯一管理
 */
object DialogHelper {
    /**
     * Cached dialog; while it is null, the next showWaitDialog builds a new one.
     */
    @Volatile
    private var waitDialog: Dialog? = null

    @Volatile
    private var count = 0

    /**
     * 隐藏
     */
    private fun hideDialog() {
        val dialog = waitDialog
        if (dialog != null && dialog.isShowing) {
            try {
                dialog.dismiss()
                waitDialog = null
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 显示
     */
    private fun showDialog(context: Context, message: String, cancelAble: Boolean = false): Dialog? {
        if (waitDialog == null) {
            waitDialog = AllinDialogManager.getWaitDialog(context, message, cancelAble)
            waitDialog?.setOnDismissListener {
                // Closed outside hideDialog (e.g. Back): drop the cached dialog and pending count.
                if (waitDialog === it) {
                    count = 0
                    waitDialog = null
                }
            }
        }
        // The text is written into the tv_message view before showing, so a dialog that is cached
        // but hidden shows the new message.
        if (waitDialog != null && !waitDialog!!.isShowing) {
            waitDialog?.findViewById<TextView>(R.id.tv_message)?.text = message
            waitDialog?.show()
        }
        return waitDialog
    }

    /**
     * 隐藏Loading，不是立刻隐藏，要根据计数器的次数判断
     */
    fun hideWaitDialog() {
        // Example: two showWaitDialog calls give count 2. The first hide leaves 1 and the dialog
        // stays up; the second reaches 0 and dismisses it.
        count--
        if (count <= 0) {
            if (waitDialog != null) {
                hideDialog()
            }
        }
    }

    /**
     * 立刻隐藏Loading（慎用）
     */
    fun hideWaitDialogImmediately() {
        count = 0
        if (waitDialog != null) {
            hideDialog()
        }
    }

    /**
     * 显示
     */
    fun showWaitDialog(context: Context): Dialog? {
        return showWaitDialog(context, "", false)
    }

    /**
     * 显示 + 文案
     */
    fun showWaitDialog(context: Context, resId: Int): Dialog? {
        // The string is resolved through the application context, not the passed context.
        val message = ApplicationContext.application.getString(resId)
        return showWaitDialog(context, message, false)
    }

    /**
     * 显示，显示以后点击Back是否可关闭+文案
     */
    fun showWaitDialog(context: Context, message: String, cancelAble: Boolean = false): Dialog? {
        count++
        if (waitDialog == null) {
            showDialog(context, message, cancelAble)
        }
        return waitDialog
    }
}
