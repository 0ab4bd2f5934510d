/*
 * Implements press-Back-twice-to-exit. The first Back press shows a toast and sets a flag, and a
 * delayed runnable clears that flag two seconds later. A second press inside that window cancels
 * the reset and the toast, clears a notification for logged-in users, and exits through
 * AppManager. The host activity must forward its onKeyDown calls here.
 */
package com.daldaro.health

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.widget.Toast
import com.daldaro.commlibrary.app.AppManager
import com.daldaro.extlib.config.UserMgr
import com.taldanor.health.R

/**
 * 连续按两次退出应用帮助类
 */
class DoubleClickExitHelper(private val mActivity: Activity) {
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * This is true only between a first Back press and the timed reset; it is read and written on
     * the main thread.
     */
    private var isOnKeyBacking = false
    private var mBackToast: Toast? = null
    private val mNotificationManager = mActivity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager


    private val onBackTimeRunnable = Runnable {
        isOnKeyBacking = false
        mBackToast?.cancel()
    }

    /**
     *处理按键事件
     * @param keyCode Int
     * @param event KeyEvent?
     * @return Boolean true为处理过按键 false为未处理
     */
    fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 判断两次按返回键的间隔时间，小于2秒则认为连击。
            if (isOnKeyBacking) {
                // 如果两次按返回键的间隔时间小于2秒则退出应用
                mHandler.removeCallbacks(onBackTimeRunnable)
                // 关闭连击提示框
                mBackToast?.cancel()

                // -----如果是登录状态，清除掉通道状态的通知-------
                if (UserMgr.getCustomerId() != null) {
                    mNotificationManager.cancel(102)
                }
                AppManager.getAppManager().exitApp(false)
            } else {
                isOnKeyBacking = true
                if (mBackToast == null) {
                    // The toast is created once and reused on later first presses.
                    mBackToast = Toast.makeText(mActivity, R.string.tip_double_click_exit, Toast.LENGTH_LONG)
                }
                mBackToast!!.show()
                // 两秒后重置连击状态
                mHandler.postDelayed(onBackTimeRunnable, 2000)
            }
            // Back is reported as consumed in both branches, so the activity's default back
            // handling never runs.
            return true
        }
        return false
    }
}
