package com.daldaro.health.activity

import android.app.Activity
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daldaro.bluetooth.BLEDevice
import com.daldaro.bluetooth.BluetoothManager
import com.daldaro.bluetooth.OnDeviceListener
import com.daldaro.extlib.config.UserMgr
import com.daldaro.extlib.http.entity.BaseResponse
import com.daldaro.extlib.http.entity.BaseResponseListBean
import com.daldaro.extlib.lifecycles.AsyncLifecycleContext
import com.daldaro.extlib.lifecycles.viewModels
import com.daldaro.extlib.view.setOnPreventQuickClickListener
import com.daldaro.health.TrainViewModel
import com.daldaro.health.entity.DeviceGroupEntity
import com.daldaro.health.entity.DeviceMacEntity
import com.daldaro.health.utils.LogUtil
import com.daldaro.ptbasicres.base.BaseActivity
import com.daldaro.ptbasicres.base.WebFrontUtil
import com.daldaro.widget.ToastCustom
import com.taldanor.health.R
import org.greenrobot.eventbus.EventBus

const val BIND_DEVICE_KEY: String = "bind_device_key"
private const val TAG: String = "DeviceConnectActivity"
/**
 * Text frames cycled through to show progress; index -1 means no frame shown yet.
 */
private var stringList: List<String> = listOf(".", "..", "...")
private var index: Int = -1

/**
 * Searches for the sensor pairs whose MAC addresses the server knows, lists each pair found in
 * full by its group code, connects the pair the user taps and binds it to the current patient.
 */
class DeviceConnectActivity : BaseActivity(), OnDeviceListener, ConnectDeviceItemClickCall {
    private val mTrainViewModel: TrainViewModel by viewModels()
    private lateinit var mAdapter: DeviceConnectAdapter
    private val mHandler = Handler(Looper.getMainLooper())

    /**
     * Cycles the dots after the search title every half second until the search times out.
     */
    private val searchAnimRunnable: Runnable = object : Runnable {
        override fun run() {
            index = (index + 1) % stringList.size
            findViewById<TextView>(R.id.device_search_state_tv).text = "正在搜索设备${stringList[index]}"
            mHandler.postDelayed(this, 500)
        }
    }

    override fun getLayoutResID(): Int = R.layout.activity_device_connect

    override fun onInitView() {
        super.onInitView()
        findViewById<ImageView>(R.id.back_iv).setOnPreventQuickClickListener { finish() }
        mAdapter = DeviceConnectAdapter(this, null)
        mAdapter.mConnectDeviceItemClickCall = this
        findViewById<RecyclerView>(R.id.device_connect_rv).run {
            layoutManager = LinearLayoutManager(this@DeviceConnectActivity)
            adapter = mAdapter
        }
        findViewById<TextView>(R.id.tv_search_again).setOnPreventQuickClickListener { searchDevices() }
        BluetoothManager.getInstance(this).addOnDeviceListener(this)
        // The search starts once the MAC pool is set, so found devices can be matched against it.
        getAllMacAddresses()
    }

    override fun onDestroy() {
        mHandler.removeCallbacksAndMessages(null)
        BluetoothManager.getInstance(this).removeDeviceListener(this)
        BluetoothManager.getInstance(this).onStop()
        super.onDestroy()
    }

    private fun searchDevices() {
        val searchAgainTv = findViewById<TextView>(R.id.tv_search_again)
        // With Bluetooth off, checkBleStart asks to turn it on; the user searches again after.
        if (!BluetoothManager.getInstance(this).checkBleStart()) {
            searchAgainTv.visibility = View.VISIBLE
            return
        }
        searchAgainTv.visibility = View.GONE
        index = -1
        mHandler.removeCallbacks(searchAnimRunnable)
        mHandler.post(searchAnimRunnable)
        BluetoothManager.getInstance(this).search()
        // The list restarts from the pairs the manager still holds: a connected pair outlives a new
        // search and is not reported as found again.
        mAdapter.mListData = null
        mAdapter.setData(BluetoothManager.getInstance(this).doubleBleDevices)
        mAdapter.notifyDataSetChanged()
    }

    private fun getAllMacAddresses() {
        val liveData = mTrainViewModel.getAllMacAddresses(WebFrontUtil.getBaseParam())
        showWaitDialog()
        val context = AsyncLifecycleContext<BaseResponseListBean<DeviceMacEntity>>()
        context.onError {
            hideWaitDialog()
            ToastCustom.showMsg("${it?.message}")
        }
        context.onResponse {
            hideWaitDialog()
            if (it?.code == 0) {
                BluetoothManager.getInstance(this).setDevicePool(it.data.pageList)
                searchDevices()
            } else {
                ToastCustom.showMsg("${it?.message}")
            }
        }
        if (liveData.hasObservers()) {
            liveData.removeObservers(this)
        }
        liveData.observe(this, AllMacAddressesObserver<DeviceMacEntity>(context, liveData, this))
    }

    private fun bindDevices(entity: DeviceGroupEntity) {
        val params = WebFrontUtil.getBaseParam()
        params["macAddresses"] = entity.deviceMacEntitys.map { it.macAddress!! }.toTypedArray()
        params["patientId"] = "${UserMgr.getCurrentPatientId()}"
        val liveData = mTrainViewModel.bindDevices(params)
        showWaitDialog()
        val context = AsyncLifecycleContext<BaseResponse<String>>()
        context.onError {
            hideWaitDialog()
            ToastCustom.showMsg("${it?.message}")
        }
        context.onResponse {
            hideWaitDialog()
            if (it?.code == 0) {
                ToastCustom.showMsg(getString(R.string.bluetooth_the_connection_successful))
                setResult(Activity.RESULT_OK, Intent().putExtra(BIND_DEVICE_KEY, entity.groupCode))
                // Closes the explain page that led here, then this page.
                EventBus.getDefault().post(WearDevice(true))
                finish()
            } else {
                ToastCustom.showMsg("${it?.message}")
            }
        }
        if (liveData.hasObservers()) {
            liveData.removeObservers(this)
        }
        liveData.observe(this, BindDevicesObserver<String>(context, liveData, this))
    }

    override fun onItemClick(position: Int, itemData: DeviceGroupEntity?) {
        BluetoothManager.getInstance(this).connect(itemData)
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Only pairs with both devices found are listed.
     */
    override fun onDeviceFound(device: BLEDevice) {
        mAdapter.setData(BluetoothManager.getInstance(this).doubleBleDevices)
    }

    /**
     * Called once per device; the pair is bound when its last device is connected.
     */
    override fun onConnecetDevice(device: DeviceGroupEntity) {
        LogUtil.d(TAG, "onConnecetDevice ${device.groupCode}")
        device.bleDevices.forEach { it.isShowTag = false }
        mAdapter.notifyDataSetChanged()
        if (device.bleDevices.all { it.state == 3 }) {
            bindDevices(device)
        }
    }

    override fun onDiscoveryOutTime() {
        mHandler.removeCallbacks(searchAnimRunnable)
        findViewById<TextView>(R.id.device_search_state_tv).text =
            if (mAdapter.itemCount == 0) "未搜索到设备" else "请选择要连接的设备"
        findViewById<TextView>(R.id.tv_search_again).visibility = View.VISIBLE
    }

    override fun onData(gatt: BluetoothGatt?, data: BluetoothGattCharacteristic?) {
    }

    /**
     * A device that dropped is tagged so its row offers to reconnect; null means Bluetooth went off.
     */
    override fun onCloseDevice(device: BLEDevice?) {
        device?.isShowTag = true
        mAdapter.notifyDataSetChanged()
    }
}
