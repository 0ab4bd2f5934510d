/*
 * Shows the activity_train_summary layout under a fully transparent status bar in light mode.
 * onInitView only runs the base setup and setFitsSystemWindowsUI does nothing, so no view logic
 * lives here.
 */
package com.daldaro.health.activity

import com.daldaro.extlib.utils.JaegerStatusBarUtil
import com.daldaro.ptbasicres.base.BaseActivity
import com.taldanor.health.R

class TrainSummaryActivity : BaseActivity() {

    override fun onInitView() {
        super.onInitView()

    }
    override fun setStatusBarColor() {
        JaegerStatusBarUtil.setTranslucent(this, 0)
        JaegerStatusBarUtil.setLightMode(this)
    }


    override fun setFitsSystemWindowsUI() {
        // no fitsSystemWindows handling for this screen
    }

    override fun getLayoutResID(): Int {
        return R.layout.activity_train_summary
    }
}
