/*
 * Shows wearing instructions and, when the start area is tapped, either loads training data and
 * opens TrainActivity or starts a Bluetooth search. The activity adds itself as an
 * OnDeviceListener on the shared BluetoothManager and removes itself in onDestroy; of those
 * callbacks, only onCloseDevice acts, by offering a reconnect dialog. Starting training is a
 * chain: getDetail stores a TrainInfo on BluetoothManager, getTaskRuleDetail adds the rule and
 * init config to it, and toTrainActivity binds qualifying device groups and launches TrainActivity
 * with request 1001. onActivityResult maps the returned "type" extra to either a reconnect or
 * finishing with the result. A voice package is also fetched on start and downloaded or unzipped
 * into external storage.
 */
package com.daldaro.health.activity

import android.app.Activity
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import com.daldaro.bluetooth.BLEDevice
import com.daldaro.bluetooth.BluetoothManager
import com.daldaro.bluetooth.OnDeviceListener
import com.daldaro.commlibrary.glide.ImageLoader
import com.daldaro.extlib.config.UserMgr
import com.daldaro.extlib.http.entity.BaseResponse
import com.daldaro.extlib.lifecycles.AsyncLifecycleContext
import com.daldaro.extlib.lifecycles.checkApplication
import com.daldaro.extlib.view.setOnPreventQuickClickListener
import com.daldaro.health.TrainViewModel
import com.daldaro.health.entity.DeviceEntity
import com.daldaro.health.entity.DeviceGroupEntity
import com.daldaro.health.entity.DeviceMacEntity
import com.daldaro.health.entity.TaskRuleDetail
import com.daldaro.health.entity.TrainInfo
import com.daldaro.health.entity.VoiceInfo
import com.daldaro.health.home.HomeViewModel
import com.daldaro.biz.ui.dialog.TipDialog
import com.daldaro.health.utils.DownloadUtil
import com.daldaro.health.utils.WearUtils
import com.daldaro.health.utils.ZipUtils
import com.daldaro.ptbasicres.base.ApplicationContext
import com.daldaro.ptbasicres.base.BaseActivity
import com.daldaro.ptbasicres.base.WebFrontUtil
import com.daldaro.widget.ToastCustom
import com.taldanor.health.R
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.util.ArrayList

private const val TAG = "WearDeviceExplainActivity"

class DeviceWearExplainActivity : BaseActivity(), OnDeviceListener {

    /**
     * Counts onCloseDevice calls; only the first one shows the reconnect dialog, and nothing in
     * this class resets the count, so later disconnects on the same instance show no dialog.
     */
    var closeDeviceNum: Int = 0
    var taskPatientId: Long = 0
    /**
     * Unchecked cast from the intent; null when the extra is absent.
     */
    var devices: ArrayList<DeviceEntity>? = null

    override fun onInitView() {
        super.onInitView()
        WearUtils.setIsConnecting(false)
        BluetoothManager.getInstance(this).doubleBleDevices
        // Paired with removeDeviceListener in onDestroy.
        BluetoothManager.getInstance(this).addOnDeviceListener(this)

        taskPatientId = intent.getLongExtra("taskPatientId", 0)
        devices = intent.getSerializableExtra("devices") as ArrayList<DeviceEntity>?

        findViewById<LinearLayout>(R.id.llStart).setOnClickListener {
            // Exactly two connected devices start the training chain; with any other count, such
            // as 0 or 1, a search runs instead, but only if checkBleStart returns true.
            if (BluetoothManager.getInstance(this).connectedSize == 2) {
                getDetail()
            } else {
                if (BluetoothManager.getInstance(this).checkBleStart()) {
                    searchDev()
                }
            }
        }
        // Loads only the first device's wearUrl, with wear_device_default as placeholder; with a
        // null or empty list the view keeps its layout image.
        if (devices?.isNotEmpty() == true) {
            ImageLoader.getInstance().loadImage(
                this,
                devices!!.get(0).wearUrl,
                R.drawable.wear_device_default, findViewById<QMUIRadiusImageView2>(R.id.qa_example_pic_iv)
            )
        }
        findViewById<ImageView>(R.id.ivBack).setOnPreventQuickClickListener {
            // The posted WearDevice(true) makes DeviceConnectExplainActivity finish through its
            // EventBus subscriber, so back skips that screen too.
            EventBus.getDefault().post(WearDevice(true))
            finish()
        }
        setTextStyle()
        getVoicePackets()
        // Stored in a static-style WearUtils field, so connection events raised through WearUtils
        // drive this screen's wait dialog and toasts.
        WearUtils.iWearDeviceExplainCallback = object : WearUtils.IWearDeviceExplainCallback {
            override fun deviceIsConnecting() {
                showWaitDialog(R.string.is_loading)
            }

            override fun deviceConnectFail() {
                hideWaitDialog()
                ToastUtils.showConnectFail(this@DeviceWearExplainActivity)
            }

            override fun deviceConnectSuccess() {
                hideWaitDialog()
                ToastUtils.showSuccess(this@DeviceWearExplainActivity)
            }
        }
        WearUtils.setIsNeedResult(true)
    }

    /**
     * Fetches voice-package info. With version 7, the code checks voice/7 under external files: if
     * it is missing, the whole voice directory is deleted and the zip at url is downloaded, then
     * voice/7/语音包.zip is unzipped into voice; if voice/7 exists but voice/语音包 does not, the
     * existing zip is unzipped again; otherwise nothing happens.
     */
    private fun getVoicePackets() {
        val params = WebFrontUtil.getBaseParam()
        val liveData = mHomeViewModel.getVoicePackets(params)
        val lifecycleContext = AsyncLifecycleContext<BaseResponse<VoiceInfo>>().apply {
            // Errors are dropped silently; this request shows no wait dialog, so there is nothing
            // to hide.
            onError {

            }
            onResponse { response ->
                if (response?.code == 0) {
                    val file =
                        File(
                            ApplicationContext.context.getExternalFilesDir("voice")
                                ?.getAbsolutePath(), "/${response.data.version}"
                        )
                    val file2 =
                        File(
                            ApplicationContext.context.getExternalFilesDir("voice")
                                ?.getAbsolutePath(), "/语音包"
                        )
                    // The whole voice directory is removed before downloading, so older version
                    // folders disappear and only the new version's folder can exist afterwards.
                    if (!file.exists()) {
                        File(
                            ApplicationContext.context
                                .getExternalFilesDir("voice")?.getAbsolutePath()
                        ).deleteRecursively()
                        // A null url skips the download; the voice directory has already been
                        // deleted by then.
                        response.data.url?.let {
                            DownloadUtil.DownloadOkHttp.get()?.download(
                                it,
                                "/${response.data.version}",
                                object : DownloadUtil.DownloadOkHttp.OnDownloadListener {
                                    override fun onDownloadSuccess() {
                                        Log.e("下载", "成功")
                                        ZipUtils.UnZipFolder(
                                            File("$file/语音包.zip").absolutePath,
                                            ApplicationContext.context
                                                .getExternalFilesDir("voice")
                                                ?.getAbsolutePath()
                                        )
                                    }

                                    override fun onDownloading(progress: Int) {
                                        Log.e("下载", "中...")
                                    }

                                    override fun onDownloadFailed() {
                                        Log.e("下载", "失败")
                                    }
                                })
                        }
                    } else {
                        // Re-unzips only when the unpacked directory is missing, so an existing
                        // unpacked package is not extracted again.
                        if (!file2.exists()) {
                            ZipUtils.UnZipFolder(
                                File("$file/语音包.zip").absolutePath,
                                ApplicationContext.context
                                    .getExternalFilesDir("voice")?.getAbsolutePath()
                            )
                        }
                    }
                }
            }
        }
        if (liveData.hasObservers()) {
            liveData.removeObservers(this)
        }
        liveData.observe(
            this,
            Observer {
                // states: 1 start, 2 error, 3 cancelled, 4 response, -1 ignored
                when (it.state) {
                    2 -> {
                        liveData.removeObservers(this)
                        lifecycleContext.onErrorAction?.invoke(it.data as? Throwable)
                    }
                    4 -> {
                        liveData.removeObservers(this)
                        try {
                            lifecycleContext.onResponseAction?.invoke(it.data as? BaseResponse<VoiceInfo>?)

                        } catch (e: Exception) {
                            "请求数据处理异常 ${e.message}"
                        }
                    }
                    3 -> {
                        liveData.removeObservers(this)
                        lifecycleContext.onCancelledAction?.invoke()
                    }
                    1 -> {
                        lifecycleContext.onStartAction?.invoke()
                    }
                    -1 -> {
                    }
                    else -> {
                        liveData.removeObservers(this)
                        throw java.lang.IllegalArgumentException("unKnow state: ${it.state}")
                    }
                }
            })
    }

    /**
     * isActivityState goes false while paused, and toTrainActivity checks it, so a response that
     * arrives in the background does not start TrainActivity.
     */
    override fun onPause() {
        isActivityState = false
        super.onPause()
    }

    override fun onResume() {
        isActivityState = true
        super.onResume()
    }

    /**
     * Unregistering stops BluetoothManager from calling onCloseDevice on this destroyed activity.
     */
    override fun onDestroy() {
        BluetoothManager.getInstance(this).removeDeviceListener(this)
        super.onDestroy()
    }

    /**
     * Colours the ranges [3,8) of message one, [12,23) and [26,35) of message two, and [10,17) of
     * message three; each string must reach its range end or setSpan throws
     * IndexOutOfBoundsException.
     */
    private fun setTextStyle() {
        var span = SpannableString(getString(R.string.device_wear_message_one))
        var foregroundColorSpan =
            ForegroundColorSpan(
                ContextCompat.getColor(
                    this,
                    R.color.color_F06035
                )
            )
        span.setSpan(foregroundColorSpan, 3, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        findViewById<TextView>(R.id.device_wear_message_one).text = span

        span = SpannableString(getString(R.string.device_wear_message_two))
        foregroundColorSpan =
            ForegroundColorSpan(
                ContextCompat.getColor(
                    this,
                    R.color.color_F06035
                )
            )
        span.setSpan(foregroundColorSpan, 12, 23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // A new span object is needed for the second range, because setting the same span object
        // again on one Spannable moves it instead of adding a second coloured range.
        foregroundColorSpan =
            ForegroundColorSpan(
                ContextCompat.getColor(
                    this,
                    R.color.color_F06035
                )
            )
        span.setSpan(foregroundColorSpan, 26, 35, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        findViewById<TextView>(R.id.device_wear_message_two).text = span

        span = SpannableString(getString(R.string.device_wear_message_three))
        foregroundColorSpan =
            ForegroundColorSpan(
                ContextCompat.getColor(
                    this,
                    R.color.color_F06035
                )
            )
        span.setSpan(foregroundColorSpan, 10, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        findViewById<TextView>(R.id.device_wear_message_three).text = span
    }

    override fun getLayoutResID(): Int {
        return R.layout.activity_wear_device_explain
    }

    /**
     * Second step of the chain, called only from getDetail's success path. setIndex is the count
     * of recorded exercise results plus one: with 2 results it sends 3, and with a null trainInfo
     * or list it sends 1.
     */
    private fun getTaskRuleDetail() {
        val params = WebFrontUtil.getBaseParam()
        params.put("taskPatientId", taskPatientId)
        params.put(
            "setIndex", if (BluetoothManager.getInstance(this).trainInfo?.exercisesResultList?.size != null
        ) BluetoothManager.getInstance(this).trainInfo?.exercisesResultList?.size!! + 1 else 1)

        val liveData = mTrainViewModel!!.getTaskRuleDetail(params)
        showWaitDialog()
        val lifecycleContext = AsyncLifecycleContext<BaseResponse<TaskRuleDetail>>().apply {
            onError {
                Log.e("WearDeviceExplainActivity", it.toString())
                hideWaitDialog()
                ToastCustom.showMsg("${it?.message}")
            }
            onResponse { response ->
                hideWaitDialog()
                // On code 0 the rule and init config are copied onto the shared trainInfo (nothing
                // is set if trainInfo is null) before navigating; any other code only shows a
                // toast and does not navigate.
                if (response?.code == 0) {
                    Log.e("WearDeviceExplainActivity", "it.data")
                    response?.let {
                        BluetoothManager.getInstance(this@DeviceWearExplainActivity).trainInfo?.patientExercisesRule =
                            it.data.patientExercisesRule
                        BluetoothManager.getInstance(this@DeviceWearExplainActivity).trainInfo?.exercisesInitConfig =
                            it.data.exercisesInitConfig
                    }
                    toTrainActivity()
                } else {
                    Log.e("WearDeviceExplainActivity", "${response?.message}")
                    ToastCustom.showMsg("${response?.message}")
                }
            }
        }
        if (liveData.hasObservers()) {
            liveData.removeObservers(this)
        }
        liveData.observe(this, Observer {
            // states: 1 start, 2 error, 3 cancelled, 4 response, -1 ignored
            when (it.state) {
                2 -> {
                    liveData.removeObservers(this)
                    lifecycleContext.onErrorAction?.invoke(it.data as? Throwable)
                }
                4 -> {
                    liveData.removeObservers(this)
                    try {
                        lifecycleContext.onResponseAction?.invoke(it.data as? BaseResponse<TaskRuleDetail>?)

                    } catch (e: Exception) {
                        "请求数据处理异常 ${e.message}"
                    }
                }
                3 -> {
                    liveData.removeObservers(this)
                    lifecycleContext.onCancelledAction?.invoke()
                }
                1 -> {
                    lifecycleContext.onStartAction?.invoke()
                }
                -1 -> {
                }
                else -> {
                    liveData.removeObservers(this)
                    throw java.lang.IllegalArgumentException("unKnow state: ${it.state}")
                }
            }
        })
    }

    /**
     * First step of the chain: replaces BluetoothManager's trainInfo with the fetched one, then
     * calls getTaskRuleDetail. On that path the wait dialog is left showing; getTaskRuleDetail
     * shows it again and hides it when its own response arrives.
     */
    private fun getDetail() {
        val params = WebFrontUtil.getBaseParam()
        params.put("taskPatientId", taskPatientId)

        val liveData = mTrainViewModel!!.getDetail(params)
        showWaitDialog()
        val lifecycleContext = AsyncLifecycleContext<BaseResponse<TrainInfo>>().apply {
            onError {
                Log.e("WearDeviceExplainActivity", it.toString())
                hideWaitDialog()
                ToastCustom.showMsg("${it?.message}")
            }
            onResponse { response ->
                if (response?.code == 0) {
                    Log.e("WearDeviceExplainActivity", "it.data")
                    val data = response.data
                    // Code 0 with null data is treated as a failure: the server message is shown
                    // and the chain stops.
                    if (data == null) {
                        hideWaitDialog()
                        Log.e("WearDeviceExplainActivity", response!!.message.toString())
                        ToastCustom.showMsg(response.message.toString())
                    } else {
                        BluetoothManager.getInstance(this@DeviceWearExplainActivity).trainInfo =
                            data
                        getTaskRuleDetail()
                    }
                } else {
                    hideWaitDialog()
                    Log.e("WearDeviceExplainActivity", "${response?.message}")
                    ToastCustom.showMsg("${response?.message}")
                }
            }
        }
        if (liveData.hasObservers()) {
            liveData.removeObservers(this)
        }
        liveData.observe(this,
            Observer {
                // states: 1 start, 2 error, 3 cancelled, 4 response, -1 ignored
                when (it.state) {
                    2 -> {
                        liveData.removeObservers(this)
                        lifecycleContext.onErrorAction?.invoke(it.data as? Throwable)
                    }
                    4 -> {
                        liveData.removeObservers(this)
                        try {
                            lifecycleContext.onResponseAction?.invoke(it.data as? BaseResponse<TrainInfo>?)

                        } catch (e: Exception) {
                            "请求数据处理异常 ${e.message}"
                        }
                    }
                    3 -> {
                        liveData.removeObservers(this)
                        lifecycleContext.onCancelledAction?.invoke()
                    }
                    1 -> {
                        lifecycleContext.onStartAction?.invoke()
                    }
                    -1 -> {
                    }
                    else -> {
                        liveData.removeObservers(this)
                        throw IllegalArgumentException("unKnow state: ${it.state}")
                    }
                }

            }
        )
    }

    /**
     * Returns silently while paused, so a late rule response does not navigate. bindDevices runs
     * once for each bleDevice in state 3; a group with two such devices sends its MAC list twice.
     * TrainActivity starts without waiting for any bind result.
     */
    private fun toTrainActivity() {
        if (!isActivityState) {
            return
        }
        val doubleDevices =
            BluetoothManager.getInstance(this@DeviceWearExplainActivity).doubleBleDevices
        doubleDevices.forEach {
            it.bleDevices.forEach { deviceGroup ->
                if (deviceGroup.state == 3) {
                    bindDevices(it.deviceMacEntitys)
                }
            }
        }
        // TrainActivity's result returns to onActivityResult under 1001, and the posted event then
        // closes DeviceConnectExplainActivity.
        var intent = Intent(this@DeviceWearExplainActivity, TrainActivity::class.java)
        intent.putExtra("devices", devices)
        intent.putExtra("taskPatientId", taskPatientId)
        startActivityForResult(intent, 1001)
        EventBus.getDefault().post(WearDevice(true))
    }

    /**
     * Starts true, so responses that arrive before the first onResume can still navigate.
     */
    private var isActivityState = true
    /**
     * Sends the group's MAC addresses as an array plus the current patient id; a null macAddress
     * makes the !! throw NullPointerException. Results are only logged, or shown as a toast when
     * the code is non-zero.
     */
    private fun bindDevices(macAddresses: ArrayList<DeviceMacEntity>) {
        val params = WebFrontUtil.getBaseParam()
        params.put("macAddresses", macAddresses.map { it.macAddress!! }.toTypedArray())
        params.put("patientId", "${UserMgr.getCurrentPatientId()}")
        val liveData = mTrainViewModel!!.bindDevices(params)
        val lifecycleContext = AsyncLifecycleContext<BaseResponse<String>>().apply {
            onError { Log.e("WearDeviceExplainActivity", "$it") }
            onResponse {
                if (it?.code == 0) {
                    Log.e("WearDeviceExplainActivity", "it.data")
                } else {
                    Log.e("WearDeviceExplainActivity", "${it?.message}")
                    ToastCustom.showMsg("${it?.message}")
                }
            }
        }
        if (liveData.hasObservers()) {
            liveData.removeObservers(this@DeviceWearExplainActivity)
        }
        liveData.observe(this@DeviceWearExplainActivity,
            Observer {
                // states: 1 start, 2 error, 3 cancelled, 4 response, -1 ignored
                when (it.state) {
                    2 -> {
                        liveData.removeObservers(this@DeviceWearExplainActivity)
                        lifecycleContext.onErrorAction?.invoke(it.data as? Throwable)
                    }
                    4 -> {
                        liveData.removeObservers(this@DeviceWearExplainActivity)
                        try {
                            lifecycleContext.onResponseAction?.invoke(it.data as? BaseResponse<String>?)
                        } catch (e: Exception) {
                            "请求数据处理异常 ${e.message}"
                        }
                    }
                    3 -> {
                        liveData.removeObservers(this@DeviceWearExplainActivity)
                        lifecycleContext.onCancelledAction?.invoke()
                    }
                    1 -> {
                        lifecycleContext.onStartAction?.invoke()
                    }
                    -1 -> {
                    }
                    else -> {
                        liveData.removeObservers(this@DeviceWearExplainActivity)
                        throw java.lang.IllegalArgumentException("unKnow state: ${it.state}")
                    }
                }
            }
        )
    }

    /**
     * Only request 1001 is handled, and "type" defaults to 1. With RESULT_OK, type 4 or 5 triggers
     * a reconnect, while type 3, any other type or null data passes the result up and finishes.
     * Any other result code finishes without setting a result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1001) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null && data.getIntExtra("type", 1) == 4) {
                    reSearchDevice()
                } else if (data != null && data.getIntExtra("type", 1) == 3) {
                    setResult(Activity.RESULT_OK, data)
                    finish()
                } else if (data != null && data.getIntExtra("type", 1) == 5) {
                    reSearchDevice()
                } else {
                    "Activity.RESULT_OK $requestCode"
                    setResult(Activity.RESULT_OK, data)
                    finish()
                }
            } else {
                finish()
            }
        }
    }


    /**
     * For each device, every group MAC entry with the same groupIndex overwrites its macAddress,
     * so when several entries share a groupIndex the last one wins.
     */
    private fun setNumBG(entity: DeviceGroupEntity, needState: Boolean? = false, type: Int) {
        devices?.forEach { item ->
            entity.deviceMacEntitys.forEach {
                if (item.groupIndex == it.groupIndex) {
                    item.macAddress = it.macAddress
                }
            }
        }
    }

    /**
     * Hands taskPatientId and devices to WearUtils before WearUtils.onCloseDevice(this); the same
     * sequence as the dialog's positive button, plus a wait dialog.
     */
    private fun reSearchDevice() {
        showWaitDialog("正在连接...")
        WearUtils.setData(taskPatientId, devices)
        WearUtils.setIsShowNoDeviceActivity(true)
        WearUtils.onCloseDevice(this)
    }

    private fun searchDev() {
        BluetoothManager.getInstance(this).search()
    }

    /**
     * These OnDeviceListener callbacks do nothing on this screen.
     */
    override fun onDeviceFound(deviceInfo: BLEDevice) {
    }

    override fun onData(gatt: BluetoothGatt?, characteristic: BluetoothGattCharacteristic?) {
    }

    override fun onDiscoveryOutTime() {
    }

    override fun onConnecetDevice(entity: DeviceGroupEntity) {
    }

    /**
     * Any device disconnect raises the count, but only the first one on this instance shows the
     * dialog.
     */
    override fun onCloseDevice(entity: BLEDevice) {
        closeDeviceNum++
        if (closeDeviceNum == 1) {
            val dialog = TipDialog(this@DeviceWearExplainActivity)
            dialog
                .setMessage("检测到设备已断开，请重新连接")
                .setTitle("提示")
                .setNegtive("取消")
                .setPositive("重新链接")
                .setOnClickBottomListener(object : TipDialog.OnClickBottomListener {
                    // Repeats reSearchDevice's steps without showing the wait dialog.
                    override fun onPositiveClick() {
                        dialog?.dismiss()
                        WearUtils.setData(taskPatientId, devices)
                        WearUtils.setIsShowNoDeviceActivity(true)
                        WearUtils.onCloseDevice(this@DeviceWearExplainActivity)
                    }

                    // Cancelling closes this screen with no result set.
                    override fun onNegtiveClick() {
                        dialog?.dismiss()
                        finish()
                    }
                })
                .show()
        }
    }

    /**
     * Declared after its uses; ViewModelLazy resolves on first access, in onInitView, when
     * viewModelStore is available, and only getVoicePackets uses it.
     */
    private val mHomeViewModel: HomeViewModel by ViewModelLazy(
        HomeViewModel::class,
        { viewModelStore },
        { ViewModelProvider.AndroidViewModelFactory.getInstance(checkApplication(this)) })

    /**
     * Supplies the LiveData for getDetail, getTaskRuleDetail and bindDevices.
     */
    private val mTrainViewModel: TrainViewModel by ViewModelLazy(
        TrainViewModel::class,
        { viewModelStore },
        { ViewModelProvider.AndroidViewModelFactory.getInstance(checkApplication(this)) })


}
