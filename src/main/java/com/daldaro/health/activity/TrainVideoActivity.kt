/*
 * The training screen reads the task patient id, wires the back and start buttons, and requests
 * the patient's devices as soon as its views are set up. Both starting and reconnecting go through
 * a location permission request, and a small callback object calls back into this activity when it
 * is granted. The wear guide is opened with request code 1001, and onActivityResult handles only
 * that code.
 */
package com.daldaro.health.activity

import android.app.Activity
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.daldaro.bluetooth.BluetoothManager
import com.daldaro.bluetooth.permission.PermissionRequest
import com.daldaro.extlib.config.UserMgr
import com.daldaro.extlib.http.entity.BaseResponseListBean
import com.daldaro.extlib.lifecycles.AsyncLifecycleContext
import com.daldaro.extlib.lifecycles.viewModels
import com.daldaro.extlib.view.setOnPreventQuickClickListener
import com.daldaro.health.TrainViewModel
import com.daldaro.health.entity.DeviceEntity
import com.daldaro.health.utils.WearUtils
import com.daldaro.ptbasicres.base.BaseActivity
import com.daldaro.ptbasicres.base.WebFrontUtil
import com.daldaro.widget.ToastCustom
import com.taldanor.health.R

const val NEED_TRAIN_WAIT = 1
const val NOT_NEED_TRAIN_WAIT = 0

/**
 * The day's training page that the H5 plan opens (route train/tRIAEW, extras taskPatientId,
 * groupCode, date, taskType): loads the patient's bound sensors and connects them through
 * WearUtils once location is allowed (CloseDeviceCallback); its start opens the wear guide
 * (WearPageCallback). A result asking to search again reconnects; type 3 closes the page, any
 * other result goes back to the page that opened it.
 */
@Route(path = "/jumpApp/allinmdclient://train/tRIAEW")
class TrainVideoActivity : BaseActivity() {
    private val mTrainViewModel: TrainViewModel by viewModels()
    /**
     * Defaults to 0 when the extra is absent; it is passed both to the wear guide and to
     * WearUtils.
     */
    private var taskPatientId = 0L
    /**
     * Stays null until the device list arrives, so starting the guide earlier passes a null
     * devices extra.
     */
    private var devices: ArrayList<DeviceEntity>? = null

    override fun getLayoutResID(): Int = R.layout.activity_train_video

    override fun onInitView() {
        super.onInitView()
        taskPatientId = intent.getLongExtra("taskPatientId", 0)
        findViewById<ImageView>(R.id.ivBack).setOnPreventQuickClickListener { finish() }
        findViewById<TextView>(R.id.tvStartTrain).setOnPreventQuickClickListener {
            PermissionRequest.requestLocationManager(this, WearPageCallback(this))
        }
        getDeviceList()
    }

    fun toWearPage(type: Int) {
        val intent = Intent(this, DeviceWearExplainActivity::class.java)
        intent.putExtra("type", type)
        intent.putExtra("taskPatientId", taskPatientId)
        intent.putExtra("devices", devices)
        // The request code 1001 must match the one that onActivityResult checks, or results from
        // the guide are dropped.
        startActivityForResult(intent, 1001)
    }

    private fun getDeviceList() {
        val params = WebFrontUtil.getBaseParam()
        // The patient id for the list comes from the signed-in user, not from the intent.
        params["patientId"] = UserMgr.currentPatientId.toString()
        val liveData = mTrainViewModel.getDeviceList(params)
        val context = AsyncLifecycleContext<BaseResponseListBean<DeviceEntity>>()
        context.onError { ToastCustom.showMsg("${it?.message}") }
        context.onResponse {
            if (it?.code == 0) {
                // A null pageList becomes an empty list, so devices is non-null after any response
                // with code 0.
                devices = ArrayList(it.data.pageList ?: listOf())
                // Reconnecting is skipped only when exactly two devices are connected; a count of
                // 0, 1 or 3 starts it.
                if (BluetoothManager.getInstance(this).connectedSize != 2) reconnect()
            } else {
                ToastCustom.showMsg("${it?.message}")
            }
        }
        // DeviceListObserver detaches after the first terminal state, so every getDeviceList call
        // needs a fresh observer.
        liveData.observe(this, DeviceListObserver<DeviceEntity>(context, liveData, this))
    }

    private fun reconnect() {
        // WearUtils receives the patient id and list before the permission request, because
        // CloseDeviceCallback passes only this activity to onCloseDevice.
        WearUtils.setData(taskPatientId, devices)
        WearUtils.setIsShowNoDeviceActivity(true)
        PermissionRequest.requestLocationManager(this, CloseDeviceCallback(this))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for other request codes, and any result other than RESULT_OK, are ignored.
        if (requestCode != 1001 || resultCode != Activity.RESULT_OK) return
        // A null data intent gives null and falls to the else branch, and an intent without type
        // reads as 1, which falls there too.
        when (data?.getIntExtra("type", 1)) {
            4, 5 -> reconnect()
            3 -> finish()
            else -> {
                setResult(Activity.RESULT_OK, data)
                finish()
            }
        }
    }
}
