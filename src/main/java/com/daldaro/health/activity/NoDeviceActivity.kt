/*
 * Screen shown when no device is found; it reports the user's choice back through an activity
 * result and can hand over to DeviceConnectExplainActivity. onInitView reads every intent extra
 * into fields, sets the visibility of the change-device row and the bottom bar, and wires the
 * buttons. When "isNeedResult" is true, the back, go-main and search-again buttons each set
 * RESULT_OK with an integer "type" of 5, 3 or 4 before finishing. The hardware back key instead
 * sets type 5 whenever no search is in progress.
 */
package com.daldaro.health.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.daldaro.extlib.utils.JaegerStatusBarUtil
import com.daldaro.extlib.view.setOnPreventQuickClickListener
import com.daldaro.health.entity.DeviceEntity
import com.daldaro.health.mine.dialog.CustomerServiceDialog
import com.daldaro.ptbasicres.base.BaseActivity
import com.taldanor.health.R

import java.util.ArrayList

class NoDeviceActivity : BaseActivity() {
    /**
     * These fields hold the intent extras so the click listeners and onBackPressed can use them
     * after onInitView returns.
     */
    private var isNeedResult = false
    private var isSearch = false
    private var taskPatientId = 0L
    private var state = 1
    private var isShowChangeDevice = 0
    private var devices: ArrayList<DeviceEntity>? = null
    private var needChange = false

    /**
     * The empty override means whatever the base class does here is not done for this screen.
     */
    override fun setFitsSystemWindowsUI() {

    }

    override fun getLayoutResID(): Int {
        return R.layout.activity_no_device
    }

    override fun setStatusBarColor() {
        JaegerStatusBarUtil.setTranslucent(this, 0)
        JaegerStatusBarUtil.setLightMode(this)
    }

    override fun onInitView() {
        super.onInitView()
        isNeedResult = intent.getBooleanExtra("isNeedResult", false)
        isSearch = intent.getBooleanExtra("isSearch", false)
        taskPatientId = intent.getLongExtra("taskPatientId", 0)
        // Casts the serialized "devices" extra; it is null when the extra is missing and throws
        // ClassCastException if the extra holds another type.
        devices = intent.getSerializableExtra("devices") as ArrayList<DeviceEntity>?
        state = intent.getIntExtra("state", 1)
        // Kept as a local only, captured by the change-device listener and forwarded unchanged.
        val isFirst = intent.getBooleanExtra("isFirst", true)
        needChange = intent.getBooleanExtra("needChange", false)
        isShowChangeDevice = intent.getIntExtra("isShowChangeDevice",0)
        // Only the value 2 hides the change-device row; the default 0 or any other value shows it.
        if (isShowChangeDevice == 2) {
            findViewById<RelativeLayout>(R.id.change_device_parent_rl).visibility = View.GONE
        } else {
            findViewById<RelativeLayout>(R.id.change_device_parent_rl).visibility = View.VISIBLE
        }
        // The bottom bar is only ever made visible here; when isSearch is false, its visibility is
        // whatever the layout declares.
        if (isSearch) {
            findViewById<FrameLayout>(R.id.fl_bottom).visibility = View.VISIBLE
        }
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            if (isNeedResult) {
                val intent = Intent()
                intent.putExtra("type", 5)
                setResult(Activity.RESULT_OK, intent)
            }
            finish()
        }
        findViewById<ImageView>(R.id.ivService).setOnClickListener {
            val mCustomerServiceDialog = CustomerServiceDialog(this)
            if (!mCustomerServiceDialog.isShowing) {
                mCustomerServiceDialog.show()
            }
        }
        findViewById<TextView>(R.id.tv_go_main).setOnClickListener {
            if (isNeedResult) {
                val intent = Intent()
                intent.putExtra("type", 3)
                setResult(Activity.RESULT_OK, intent)
            }
            finish()
        }
        findViewById<TextView>(R.id.tv_search_again).setOnClickListener {
            if (isNeedResult) {
                val intent = Intent()
                intent.putExtra("type", 4)
                setResult(Activity.RESULT_OK, intent)
            }
            finish()
        }
        // Forwards the stored extras plus from_key=true, then finishes so this screen is not left
        // on the back stack.
        findViewById<RelativeLayout>(R.id.change_device_parent_rl).setOnPreventQuickClickListener {
            val intent = Intent(
                this,
                DeviceConnectExplainActivity::class.java
            )
            intent.putExtra("taskPatientId", taskPatientId)
            intent.putExtra("devices", devices)
            intent.putExtra("needChange", needChange)
            intent.putExtra("state", state)
            intent.putExtra("isFirst", isFirst)
            intent.putExtra("from_key",true)
            startActivity(intent)
            finish()
        }
    }

    override fun onBackPressed() {
        // While isSearch is true, the back key is consumed with no result and the screen stays
        // open.
        if (!isSearch) {
            val intent = Intent()
            intent.putExtra("type", 5)
            setResult(Activity.RESULT_OK, intent)
            super.onBackPressed()
        }
    }
}
