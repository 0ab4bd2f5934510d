/*
 * Shows a device-connection explanation screen whose next-step button either checks location and
 * Bluetooth and loads the patient's devices, or forwards the launch extras straight to
 * DeviceConnectActivity. onInitView copies the intent extras into fields, and the click handler
 * later repacks them into the next intent. When fromType is "form_home", the screen first loads
 * every MAC address into the BluetoothManager device pool, and on tap runs getDeviceList, whose
 * response decides which devices go forward. Both requests follow one pattern: callbacks are set
 * on an AsyncLifecycleContext, then a LiveData observer maps each AsyncData state onto them. An
 * EventBus subscription, registered in onInitView and removed in onDestroy, lets another screen
 * close this one.
 */
package com.daldaro.health.activity

import android.content.Intent
import android.location.LocationManager
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import com.daldaro.bluetooth.BluetoothManager
import com.daldaro.extlib.config.UserMgr
import com.daldaro.extlib.http.entity.BaseResponseListBean
import com.daldaro.extlib.lifecycles.AsyncLifecycleContext
import com.daldaro.extlib.lifecycles.checkApplication
import com.daldaro.extlib.network.AsyncData
import com.daldaro.extlib.view.setOnPreventQuickClickListener
import com.daldaro.health.TrainViewModel
import com.daldaro.health.entity.DeviceEntity
import com.daldaro.health.entity.DeviceMacEntity
import com.daldaro.biz.ui.dialog.TipDialog
import com.daldaro.health.utils.WearUtils
import com.daldaro.ptbasicres.base.BaseActivity
import com.daldaro.ptbasicres.base.WebFrontUtil
import com.daldaro.widget.ToastCustom
import com.taldanor.health.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DeviceConnectExplainActivity : BaseActivity() {
    /**
     * Kept in this activity's viewModelStore and built by the application's
     * AndroidViewModelFactory, so it outlives configuration changes; it supplies the LiveData for
     * both requests below.
     */
    private val mTrainViewModel: TrainViewModel by ViewModelLazy(
        TrainViewModel::class,
        { viewModelStore },
        { ViewModelProvider.AndroidViewModelFactory.getInstance(checkApplication(this)) }
    )
    /**
     * Never created here: if the "devices" extra is absent this stays null and the ?.add calls in
     * getDeviceList drop the fetched devices.
     */
    private var devices: ArrayList<DeviceEntity>? = null
    /**
     * Read from the intent and passed on only in the branch for any fromType other than
     * "form_home".
     */
    private var needChange: Boolean = false
    /**
     * Chooses the flow: only "form_home" fetches MAC addresses and devices here; any other value,
     * null included, forwards the extras to DeviceConnectActivity.
     */
    private var fromType: String? = null
    /**
     * Defaults to 0L when the extra is missing, and is forwarded only in the branch for any
     * fromType other than "form_home".
     */
    private var taskPatientId: Long = 0L
    /**
     * Defaults to 1; toDeviceConnectActivity ignores it and always sends 1.
     */
    private var state: Int = 1
    private var isFromNoDevice = false //是否来自无设备

    override fun getLayoutResID() = R.layout.activity_bind_device_explain

    /**
     * Unregistering here pairs with the register call in onInitView, so EventBus stops holding and
     * calling this finished activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onInitView() {
        super.onInitView()
        // Registered before any request starts, so a WearDevice event posted while this screen is
        // in the back stack can still close it.
        EventBus.getDefault().register(this)
        fromType = intent.getStringExtra("fromType")
        taskPatientId = intent.getLongExtra("taskPatientId", 0L)
        // Unchecked cast; null when the extra is absent.
        devices = intent.getSerializableExtra("devices") as ArrayList<DeviceEntity>?
        state = intent.getIntExtra("state", 1)
        // Kept as a local and captured by the click lambda below, so it is forwarded only in the
        // branch for any fromType other than "form_home".
        val isFirst = intent.getBooleanExtra("isFirst", true)
        needChange = intent.getBooleanExtra("needChange", false)
        isFromNoDevice = intent.getBooleanExtra("from_key",false)
        WearUtils.setIsConnecting(false)

        findViewById<ImageView>(R.id.back_iv).setOnPreventQuickClickListener { finish() }
        // The MAC pool request starts as soon as the screen opens, so it can load while the user
        // reads the explanation and before next is tapped.
        if (fromType == "form_home") {
            getAllMacAddresses()
            BluetoothManager.getInstance(this)
        }

        findViewById<AppCompatTextView>(R.id.next_step_tv).setOnPreventQuickClickListener {
            if (fromType == "form_home") {
                var gpsEnable = false
                val locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
                // Only the GPS provider is checked; location from the network provider alone still
                // leads to the settings dialog.
                if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    gpsEnable = true//GPS是否开启
                }
                if(gpsEnable){
                    // A false from checkBleStart ends this tap without requesting devices; the
                    // user has to tap again.
                    if (!BluetoothManager.getInstance(this).checkBleStart()) {
                        return@setOnPreventQuickClickListener
                    }
                    getDeviceList()
                }else{
                    // Offers to open the system location settings instead of going on; cancelling
                    // just closes the dialog.
                    val dialog = TipDialog(this)
                    dialog.setTitle("权限申请").setMessage("需要开启手机的定位权限，用于连接动康设备")
                        .setNegtive("取消").setPositive("确定")
                        .setOnClickBottomListener(object :TipDialog.OnClickBottomListener{
                            override fun onPositiveClick() {
                                val intentLoc = Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                                // resolveActivity avoids an ActivityNotFoundException on devices
                                // with no screen that handles the location-settings intent.
                                if (intentLoc.resolveActivity(packageManager) != null) {
                                    startActivityForResult(intentLoc, 1)
                                } else {
                                    ToastCustom.showMsg("该设备不支持位置服务")
                                }
                                dialog.dismiss()
                            }

                            override fun onNegtiveClick() {
                                dialog.dismiss()
                            }
                        })
                    dialog.show()
                }
            } else {
                // Forwards the received extras unchanged; devices may still be null here.
                val intent = Intent(this, DeviceConnectActivity::class.java)
                intent.putExtra("taskPatientId", taskPatientId)
                intent.putExtra("devices", devices)
                intent.putExtra("needChange", needChange)
                intent.putExtra("state", state)
                intent.putExtra("isFirst", isFirst)
                intent.putExtra("fromType", fromType)
                startActivity(intent)
            }
        }
        setTextStyle()
    }

    /**
     * DeviceWearExplainActivity posts WearDevice(true) both on back and before starting
     * TrainActivity, and either event finishes this screen; events with the flag false are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveCloseDevicePage(wearDevice: WearDevice){
        if(wearDevice.isFinishExplainActivity){
            finish()
        }
    }

    /**
     * Fetches every MAC address using only the base parameters and hands the page list to
     * BluetoothManager.setDevicePool; an error or a non-zero code only shows a toast and leaves
     * the pool untouched.
     */
    private fun getAllMacAddresses(){
        val params = WebFrontUtil.getBaseParam()
        val liveData = mTrainViewModel.getAllMacAddresses(params)
        showWaitDialog()
        val asyncContext = AsyncLifecycleContext<BaseResponseListBean<DeviceMacEntity>>()
        asyncContext.onError { hideWaitDialog()  ;ToastCustom.showMsg(it?.message.toString())}
        asyncContext.onResponse{
            if (it?.code==0) {
                hideWaitDialog()
                BluetoothManager.getInstance(this@DeviceConnectExplainActivity).setDevicePool(it.data.pageList);
            }else{
                ToastCustom.showMsg(it?.message.toString())
                hideWaitDialog()
            }
        }
        // Removes observers left from an earlier call, so one result isn't dispatched to stale
        // callbacks.
        if (liveData.hasObservers()) {
            liveData.removeObservers(this)
        }
        // Every terminal state (2 error, 3 cancelled, 4 response) removes the observer before
        // dispatching, so each request's callbacks run at most once; state 1 only forwards start
        // and -1 is ignored.
        liveData.observe(this, Observer<AsyncData> { data ->
            when (val dataState = data.state) {
                -1 -> {
                }
                1 -> asyncContext.onStartAction?.invoke()
                2 -> {
                    liveData.removeObservers(this)
                    asyncContext.onErrorAction?.invoke(data.data as? Throwable)
                }
                3 -> {
                    liveData.removeObservers(this)
                    asyncContext.onCancelledAction?.invoke()
                }
                4 -> {
                    liveData.removeObservers(this)
                    try {
                        // A payload of the wrong type becomes null through as?, and the response
                        // callback then takes its non-zero branch.
                        asyncContext.onResponseAction?.invoke(data.data as? BaseResponseListBean<DeviceMacEntity>)
                    } catch (e: Exception) {
                        val message = "请求数据处理异常 " + e.message
                    }
                }
                else -> {
                    liveData.removeObservers(this)
                    // Any state outside -1 to 4 throws on the main thread after the observer is
                    // removed.
                    throw IllegalArgumentException("unKnow state: $dataState")
                }
            }
        })
    }

    /**
     * Requests the current patient's devices; a null or empty list goes straight to
     * DeviceConnectActivity with devices as received, otherwise the first two devices are stored
     * and the same screen opens once Bluetooth passes checkBleStart.
     */
    private fun getDeviceList() {
        val params = WebFrontUtil.getBaseParam()
        // The patient id comes from UserMgr, not from the intent, and is sent as a string.
        params["patientId"] = UserMgr.currentPatientId.toString()
        val liveData = mTrainViewModel.getDeviceList(params)
        showWaitDialog()
        val asyncContext = AsyncLifecycleContext<BaseResponseListBean<DeviceEntity>>()
        asyncContext.onError { hideWaitDialog();ToastCustom.showMsg(it?.message.toString()) }
        asyncContext.onResponse {
            if (it?.code==0) {
                hideWaitDialog()
                if (it.data.pageList.isNullOrEmpty()) {
                    toDeviceConnectActivity()
                } else {
                    // At most two devices are added: for a list of 5, only entries 0 and 1 are
                    // appended; with 1 or 2, all of them are. The list is cleared first, so the
                    // fetched devices replace what it held and a second tap adds no duplicates.
                    this@DeviceConnectExplainActivity.devices?.clear()
                    if (it.data.pageList.size > 2) {
                        this@DeviceConnectExplainActivity.devices?.add(it.data.pageList[0])
                        this@DeviceConnectExplainActivity.devices?.add(it.data.pageList[1])
                    } else {
                        this@DeviceConnectExplainActivity.devices?.addAll(it.data.pageList)
                    }
                    // Bluetooth is checked again after the response; a false here keeps the
                    // fetched devices in the list but does not navigate.
                    if (!BluetoothManager.getInstance(this@DeviceConnectExplainActivity).checkBleStart()) {
                        return@onResponse
                    }
                    toDeviceConnectActivity()
                }
            }else{
                hideWaitDialog()
                ToastCustom.showMsg(it?.message.toString())
            }
        }
        if (liveData.hasObservers()) {
            liveData.removeObservers(this)
        }
        liveData.observe(this, Observer<AsyncData> { data ->
            when (val dataState = data.state) {
                -1 -> {
                }
                1 -> asyncContext.onStartAction?.invoke()
                2 -> {
                    liveData.removeObservers(this)
                    asyncContext.onErrorAction?.invoke(data.data as? Throwable)
                }
                3 -> {
                    liveData.removeObservers(this)
                    asyncContext.onCancelledAction?.invoke()
                }
                4 -> {
                    liveData.removeObservers(this)
                    try {
                        asyncContext.onResponseAction?.invoke(data.data as? BaseResponseListBean<DeviceEntity>)
                    } catch (e: Exception) {
                        val message = "请求数据处理异常 " + e.message
                    }
                }
                else -> {
                    liveData.removeObservers(this)
                    throw IllegalArgumentException("unKnow state: $dataState")
                }
            }
        })
    }

    /**
     * Colours the character ranges [0,5), [10,18) and [23,30) of device_connect_message with
     * color_F06035; if the string is shorter than 30 chars, setSpan throws
     * IndexOutOfBoundsException.
     */
    private fun setTextStyle() {
        val spanString = SpannableString(getString(R.string.device_connect_message))
        spanString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_F06035)),
            0,
            5,
            SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spanString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_F06035)),
            10,
            18,
            SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spanString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_F06035)),
            23,
            30,
            SPAN_EXCLUSIVE_EXCLUSIVE
        )
        findViewById<TextView>(R.id.bind_device_info_tv).text = spanString
    }

    /**
     * Unlike the forwarding branch, this sends a fixed state of 1 and fromChangeDevice=true, and
     * passes neither taskPatientId nor fromType.
     */
    private fun toDeviceConnectActivity() {
        val intent = Intent(this, DeviceConnectActivity::class.java)
        intent.putExtra("state", 1)
        intent.putExtra("devices", devices)
        intent.putExtra("fromChangeDevice", true)
        startActivity(intent)
    }
}
