/*
 * Shows a device name passed in by the caller and, when its row is tapped, fetches the current
 * patient's device list and opens DeviceConnectActivity. On start it loads the server's MAC
 * address list into the BluetoothManager device pool. Each request returns a LiveData of
 * AsyncData. An observer maps its state codes to the error and response callbacks set on an
 * AsyncLifecycleContext, and removes itself once a final state arrives. A tap first asks for
 * location permission, and only a granted request starts the device-list request.
 */
package com.daldaro.health.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.daldaro.bluetooth.BluetoothManager
import com.daldaro.bluetooth.permission.PermissionRequest
import com.daldaro.extlib.config.UserMgr
import com.daldaro.extlib.http.entity.BaseResponseListBean
import com.daldaro.extlib.lifecycles.AsyncLifecycleContext
import com.daldaro.extlib.lifecycles.viewModels
import com.daldaro.extlib.network.AsyncData
import com.daldaro.extlib.view.setOnPreventQuickClickListener
import com.daldaro.health.TrainViewModel
import com.daldaro.health.entity.DeviceEntity
import com.daldaro.health.entity.DeviceMacEntity
import com.daldaro.ptbasicres.base.BaseActivity
import com.daldaro.ptbasicres.base.WebFrontUtil
import com.daldaro.widget.ToastCustom
import com.taldanor.health.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class ChangeDeviceActivity: BaseActivity() {
    private val mTrainViewModel: TrainViewModel by viewModels()
    /**
     * Holds at most two entries from the last device-list response and is passed whole to the
     * connect page.
     */
    private val devices: ArrayList<DeviceEntity> = ArrayList<DeviceEntity>()
    private lateinit var deviceName: String
    override fun getLayoutResID(): Int = R.layout.activity_change_device

    override fun onInitView() {
        super.onInitView()
        // The template turns a missing extra into the text "null", which is why the next check
        // rejects that literal as well as an empty string.
        this.deviceName = "${this.intent.getStringExtra("device_name")}"
        if (!TextUtils.isEmpty(this.deviceName) && "null" != this.deviceName) {
            findViewById<TextView>(R.id.device_name_tv).text = this.deviceName
        }
        this.getAllMacAddresses()
        BluetoothManager.getInstance(this)
        findViewById<RelativeLayout>(R.id.change_device_parent_rl).run {
            this.setOnClickListener(object: View.OnClickListener {
                override fun onClick(v: View) {
                    // A denied request does nothing, so the user stays on this page and can tap
                    // again.
                    PermissionRequest.requestLocationManager(this@ChangeDeviceActivity, object: PermissionRequest.RequestCallBackListener {
                        override fun onSuccess() {
                            getDeviceList()
                        }

                        override fun onFaile() {
                        }
                    })
                    // The click is tracked whatever the permission outcome.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
            })
        }
        findViewById<ImageView>(R.id.back_iv).setOnPreventQuickClickListener { finish() }
    }

    private fun getAllMacAddresses() {
        val baseParam = WebFrontUtil.getBaseParam()
        val allMacAddresses = this.mTrainViewModel.getAllMacAddresses(baseParam)
        this.showWaitDialog()
        val context = AsyncLifecycleContext<BaseResponseListBean<DeviceMacEntity?>>()
        context.onError({
            hideWaitDialog()
            ToastCustom.showMsg("${it?.message}")
        })
        context.onResponse({
            // Only a response with code exactly 0 counts as success; a null response or a null or
            // non-zero code shows its message instead.
            if (null != it && null != it.code && 0 == it.code) {
                hideWaitDialog()
                BluetoothManager.getInstance(this@ChangeDeviceActivity).setDevicePool(it.data.pageList)
            } else {
                ToastCustom.showMsg("${it?.message}")
                hideWaitDialog()
            }
        })
        // Observers this activity left on the same LiveData are dropped first, so each state is
        // handled by one observer only.
        if (allMacAddresses.hasObservers()) {
            allMacAddresses.removeObservers(this)
        }
        allMacAddresses.observe(this, object: Observer<AsyncData> {
            override fun onChanged(t: AsyncData) {
                // -1: idle, 1: started, 2: error, 3: cancelled, 4: response
                when (t.state) {
                    -1 -> {
                    }
                    1 -> {
                        context.onStartAction?.invoke()
                    }
                    3 -> {
                        // States 2, 3 and 4 are final, so the observer detaches before it runs the
                        // matching callback.
                        allMacAddresses.removeObservers(this@ChangeDeviceActivity)
                        context.onCancelledAction?.invoke()
                    }
                    2 -> {
                        allMacAddresses.removeObservers(this@ChangeDeviceActivity)
                        context.onErrorAction?.invoke(t.data as? Throwable)
                    }
                    4 -> {
                        allMacAddresses.removeObservers(this@ChangeDeviceActivity)
                        // An exception thrown by the response callback is caught here and goes no
                        // further.
                        try {
                            context.onResponseAction?.invoke(t.data as? BaseResponseListBean<DeviceMacEntity?>)
                        } catch (e: Exception) {
                            val tag = "请求数据处理异常 ${e.message}"
                        }
                    }
                    else -> {
                        // An unknown state detaches the observer and then throws.
                        allMacAddresses.removeObservers(this@ChangeDeviceActivity)
                        throw IllegalArgumentException("unKnow state: ${t.state}")
                    }
                }
            }
        })
    }

    fun getDeviceList() {
        val baseParam = WebFrontUtil.getBaseParam()
        // The patient id goes through a string template, so a null id is sent as the text "null".
        baseParam.put("patientId", "${UserMgr.getCurrentPatientId()}")
        val listAsyncData = this.mTrainViewModel.getDeviceList(baseParam)
        this.showWaitDialog()
        val context = AsyncLifecycleContext<BaseResponseListBean<DeviceEntity>>()
        context.onError({
            hideWaitDialog()
            ToastCustom.showMsg("${it?.message}")
        })
        context.onResponse({
            if (null != it && null != it.code && 0 == it.code) {
                hideWaitDialog()
                // With no devices the connect page still opens, and the list is not cleared on
                // this path.
                if (null == it.data.pageList || it.data.pageList.isEmpty()) {
                    this.toDeviceConnectPage()
                } else {
                    this.devices.clear()
                    // Only the first two entries are kept: five entries give entries 0 and 1,
                    // while two or fewer are copied as they are.
                    if(it.data.pageList.size > 2) {
                        this.devices.add(it.data.pageList[0])
                        this.devices.add(it.data.pageList[1])
                    } else {
                        // devices is cleared first, so each tap replaces the entries collected
                        // before.
                        this.devices.addAll(it.data.pageList)
                    }

                    // When checkBleStart returns false, the activity stays here without
                    // navigating, and a later tap repeats the whole request.
                    if (!BluetoothManager.getInstance(this@ChangeDeviceActivity).checkBleStart()) {
                        return@onResponse
                    }

                    this.toDeviceConnectPage()
                }
            } else {
                this.hideWaitDialog()
                ToastCustom.showMsg("${it?.message}")
            }
        })
        if (listAsyncData.hasObservers()) {
            listAsyncData.removeObservers(this)
        }
        listAsyncData.observe(this, object: Observer<AsyncData> {
            override fun onChanged(t: AsyncData) {
                // -1: idle, 1: started, 2: error, 3: cancelled, 4: response
                when (t.state) {
                    -1 -> {
                    }
                    1 -> {
                        context.onStartAction?.invoke()
                    }
                    3 -> {
                        listAsyncData.removeObservers(this@ChangeDeviceActivity)
                        context.onCancelledAction?.invoke()
                    }
                    2 -> {
                        listAsyncData.removeObservers(this@ChangeDeviceActivity)
                        context.onErrorAction?.invoke(t.data as? Throwable)
                    }
                    4 -> {
                        listAsyncData.removeObservers(this@ChangeDeviceActivity)
                        try {
                            context.onResponseAction?.invoke(t.data as? BaseResponseListBean<DeviceEntity>)
                        } catch (e: Exception) {
                            val tag = "请求数据处理异常 ${e.message}"
                        }
                    }
                    else -> {
                        listAsyncData.removeObservers(this@ChangeDeviceActivity)
                        throw IllegalArgumentException("unKnow state: ${t.state}")
                    }
                }
            }
        })
    }

    private fun toDeviceConnectPage() {
        val intent = Intent(this, DeviceConnectActivity::class.java)
        // The connect page receives state 1, the collected devices and a flag marking that it was
        // opened from this page.
        intent.putExtra("state", 1)
        intent.putExtra("devices", this.devices)
        intent.putExtra("fromChangeDevice", true)
        this.startActivity(intent)
    }
}
