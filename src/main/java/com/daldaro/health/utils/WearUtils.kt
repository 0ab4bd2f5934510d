/*
 * Runs one reconnect attempt at a time through a process-wide singleton. onCloseDevice sets
 * isConnecting and registers this object with BluetoothManager, whose onConnecetDevice and
 * onDiscoveryOutTime callbacks end the attempt through connectState or connectFail. Both endings
 * clear isConnecting, drop the listener while the activity still exists, and report to whichever
 * of ITrainCallback and IWearDeviceExplainCallback are set. setData, setIsNeedResult and
 * setIsShowNoDeviceActivity should be set before an attempt, since onCloseDevice and connectFail
 * read those values.
 */
package com.daldaro.health.utils

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.daldaro.bluetooth.BLEDevice
import com.daldaro.bluetooth.BluetoothManager
import com.daldaro.bluetooth.OnDeviceListener
import com.daldaro.health.BaseApplication
import com.daldaro.health.activity.NoDeviceActivity
import com.daldaro.health.entity.DeviceEntity
import com.daldaro.health.entity.DeviceGroupEntity
import com.daldaro.health.entity.DeviceMacEntity
import java.lang.ref.WeakReference

/**
 * Shared reconnect of the task's sensor pair for the wear and training screens: onCloseDevice
 * searches the devices handed by setData and connects them, reporting through the callbacks;
 * when the search ends without both connected, NoDeviceActivity opens (if that flag is set).
 * Each screen clears the connecting flag on entry so a flag left over from an earlier page does
 * not block a new connection attempt.
 */
object WearUtils : OnDeviceListener {
    /**
     * Blocks overlapping attempts; set in onCloseDevice and cleared by connectState or
     * connectFail.
     */
    private var isConnecting = false
    private var isNeedResult = false
    private var isShowNoDeviceActivity = false
    private var taskPatientId = 0L
    private var devices: ArrayList<DeviceEntity>? = null
    /**
     * Weak, so the singleton does not keep a finished screen alive; when the screen is gone, the
     * endings skip the BluetoothManager cleanup and NoDeviceActivity.
     */
    private var activity: WeakReference<FragmentActivity>? = null
    private var iTrainCallback: ITrainCallback? = null
    /**
     * Public and independent of setITrainCallback; both callbacks get every event.
     */
    var iWearDeviceExplainCallback: IWearDeviceExplainCallback? = null

    interface ITrainCallback {
        fun deviceIsConnecting()
        fun deviceConnectFail()
        fun deviceConnectSuccess()
    }

    interface IWearDeviceExplainCallback {
        fun deviceIsConnecting()
        fun deviceConnectFail()
        fun deviceConnectSuccess()
    }

    fun setIsConnecting(isConnecting: Boolean) {
        this.isConnecting = isConnecting
    }

    fun setIsNeedResult(isNeedResult: Boolean) {
        this.isNeedResult = isNeedResult
    }

    fun setIsShowNoDeviceActivity(isShow: Boolean) {
        this.isShowNoDeviceActivity = isShow
    }

    fun setData(taskPatientId: Long, devices: ArrayList<DeviceEntity>?) {
        this.taskPatientId = taskPatientId
        this.devices = devices
    }

    fun setITrainCallback(callback: ITrainCallback?) {
        this.iTrainCallback = callback
    }

    /** Searches the task's devices again and connects them (once at a time). */
    fun onCloseDevice(activity: FragmentActivity) {
        // A second call while an attempt runs is ignored, along with its activity argument.
        if (isConnecting) return
        isConnecting = true
        this.activity = WeakReference(activity)
        iTrainCallback?.deviceIsConnecting()
        iWearDeviceExplainCallback?.deviceIsConnecting()
        val manager = BluetoothManager.getInstance(activity)
        // When checkBleStart returns false, the attempt fails at once, after deviceIsConnecting
        // has already been sent.
        if (!manager.checkBleStart()) {
            connectFail()
            return
        }
        // The search only reports devices of the pool: the task's own pair belongs to it.
        val pool = manager.devicePool
        // Adds only MAC addresses not yet in the pool, so repeated attempts do not add duplicates;
        // a null devices list adds nothing.
        devices?.filter { d -> pool.none { it.macAddress == d.macAddress } }?.forEach {
            pool.add(DeviceMacEntity(it.groupCode, it.macAddress, it.groupIndex))
        }
        manager.removeDeviceListener(this)
        manager.addOnDeviceListener(this)
        // A null list is passed on as an empty one.
        manager.autoConnect(devices ?: ArrayList())
    }

    /** Both devices are connected again: the connecting screens are told. */
    fun connectState(context: Context) {
        // The guard means success is reported once per attempt, even if both a connect event and a
        // timeout arrive.
        if (!isConnecting) return
        isConnecting = false
        // The BluetoothManager cleanup runs only while the activity still exists; the callbacks
        // below run either way.
        activity?.get()?.let {
            BluetoothManager.getInstance(it).onStop()
            BluetoothManager.getInstance(it).removeDeviceListener(this)
        }
        iTrainCallback?.deviceConnectSuccess()
        iWearDeviceExplainCallback?.deviceConnectSuccess()
    }

    /** True when the resumed activity of the app is of class cls. */
    fun isActivityTop(cls: Class<*>, context: Context): Boolean {
        // False when the application context is not a BaseApplication or no activity is current.
        // The class must match exactly, so a subclass does not count.
        val current = (context.applicationContext as? BaseApplication)?.currentActivity
        return current != null && current.javaClass == cls
    }

    private fun connectFail() {
        isConnecting = false
        // The callbacks run before the activity check, so they fire even when the screen is
        // already gone.
        iTrainCallback?.deviceConnectFail()
        iWearDeviceExplainCallback?.deviceConnectFail()
        val act = activity?.get() ?: return
        BluetoothManager.getInstance(act).removeDeviceListener(this)
        // The isFinishing check keeps the no-device screen from opening over a screen that is
        // closing; its result returns to that activity with request code 1001.
        if (isShowNoDeviceActivity && !act.isFinishing) {
            val intent = Intent(act, NoDeviceActivity::class.java)
            intent.putExtra("isNeedResult", isNeedResult)
            intent.putExtra("taskPatientId", taskPatientId)
            intent.putExtra("devices", devices)
            act.startActivityForResult(intent, 1001)
        }
    }

    override fun onConnecetDevice(device: DeviceGroupEntity) {
        val act = activity?.get() ?: return
        // connectedSize == 2 means both devices of the pair; a single connection waits for the
        // other one or for the timeout.
        if (isConnecting && BluetoothManager.getInstance(act).connectedSize == 2) {
            connectState(act)
        }
    }

    override fun onDiscoveryOutTime() {
        val act = activity?.get() ?: return
        if (!isConnecting) return
        // At timeout the count decides: two connected still counts as success, and anything less
        // is a failure.
        if (BluetoothManager.getInstance(act).connectedSize == 2) connectState(act) else connectFail()
    }

    /**
     * Only connection and timeout events matter here, so these stay empty.
     */
    override fun onDeviceFound(device: BLEDevice?) {
    }

    override fun onData(gatt: BluetoothGatt?, data: BluetoothGattCharacteristic?) {
    }

    override fun onCloseDevice(device: BLEDevice?) {
    }
}
