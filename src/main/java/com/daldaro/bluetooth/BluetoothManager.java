/*
 * Keeps one shared set of Bluetooth LE links to the devices listed in a device pool. A scan
 * reports devices whose name contains "WT"; findDevice keeps only addresses found in devicePool
 * and files them by group code in bleDevices. connect(DeviceGroupEntity), reconnect, or
 * auto-connect mode in onDeviceFound then open GATT links, with this object as the callback.
 * Connection, service discovery and notification events come back here, update each BLEDevice
 * state and are posted to every OnDeviceListener on the UI thread. States used are 0 and 1 for
 * idle, 2 for connecting and 3 for connected. The expected order is getInstance, setDevicePool,
 * then search or autoConnect, then connect, with onDestroy to tear down.
 */
package com.daldaro.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.ParcelUuid;
import android.util.ArrayMap;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.daldaro.bluetooth.permission.PermissionListener;
import com.daldaro.bluetooth.permission.PermissionRequest;
import com.daldaro.bluetooth.utils.BLEUtils;
import com.daldaro.commlibrary.SensorsManager;
import com.daldaro.health.BaseApplication;
import com.daldaro.health.entity.DeviceEntity;
import com.daldaro.health.entity.DeviceGroupEntity;
import com.daldaro.health.entity.DeviceMacEntity;
import com.daldaro.health.entity.TrainInfo;
import com.daldaro.health.utils.LogUtil;
import com.daldaro.ptbasicres.base.ApplicationContext;
import com.daldaro.threadfactory.ThreadFactory;
import com.daldaro.widget.ToastCustom;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

/**
 * Serves as both the GATT callback passed to every connectGatt call and the search listener given
 * to bleUtils.startDiscoveryDevice, so scan results, scan timeouts and link events all arrive on
 * this one instance.
 */
public class BluetoothManager extends BluetoothGattCallback implements OnDeviceSearchListener {
    private static final String TAG = "BluetoothManager";
    /**
     * Created lazily inside the synchronized getInstance and kept after onDestroy.
     */
    private static BluetoothManager mInstance;
    /**
     * Whitelist of known devices: a scanned device is only kept when its address equals the
     * getMacAddress() of an entry here, and that entry supplies its group code.
     */
    private volatile List<DeviceMacEntity> devicePool = new ArrayList<>();
    /**
     * Open GATT clients keyed by MAC address. Entries are added only once a link reports
     * STATE_CONNECTED, and are removed by closeConnect and closeAllConnect.
     */
    private ArrayMap<String, BluetoothGatt> connMap = new ArrayMap<>();
    /**
     * Found devices grouped by group code. Each group holds two lists, DeviceMacEntity and
     * BLEDevice, which addDevice2List always appends to together.
     */
    private volatile List<DeviceGroupEntity> bleDevices = new ArrayList<>();
    /**
     * Addresses already accepted by findDevice, so a device advertising repeatedly during one scan
     * is added only once. search, clearDevices and onDestroy clear or prune it so devices can be
     * found again.
     */
    private volatile List<String> macList = new ArrayList<>();
    private BLEUtils bleUtils = new BLEUtils();
    private BluetoothStateBroadcastReceive mReceive;
    /**
     * When true, onDeviceFound dials matching addresses as soon as they are seen. autoConnect sets
     * it; connect(DeviceGroupEntity) and search reset it.
     */
    private boolean isAutoConnect = false;
    /**
     * Target addresses for auto-connect and reconnect. It is either rebuilt from a group by
     * connect(DeviceGroupEntity) or is the very list handed to autoConnect(ArrayList).
     */
    private volatile ArrayList<DeviceEntity> devices;
    /**
     * Group last chosen through connect. reconnect falls back to it when devices is empty, and
     * autoConnect(ArrayList) clears it.
     */
    private DeviceGroupEntity entity;
    /**
     * Every callback to these listeners is posted through ThreadFactory.INSTANCE.postUi, and null
     * entries are skipped at each dispatch.
     */
    private ArrayList<OnDeviceListener> mListeners = new ArrayList<>();
    /**
     * Replaced as a whole by the list given to onDenied, so it reflects only the latest permission
     * request.
     */
    private List<String> deniedPermissionList = new ArrayList<>();
    public String[] requestPermissionArray = new String[]{
            android.Manifest.permission.ACCESS_FINE_LOCATION,
            android.Manifest.permission.ACCESS_COARSE_LOCATION,
    };
    /**
     * Scan length passed to startDiscoveryDevice. When it runs out, the search listener's
     * onDiscoveryOutTime fires and is forwarded to listeners.
     */
    public static final int scanTime=15000;

    /**
     * Registers the state receiver first, then asks for location permissions. Exceptions from
     * either step are swallowed; getInstance tries registration again only while mReceive is still
     * null.
     */
    private BluetoothManager(FragmentActivity fragmentActivity) {
        LogUtil.d(TAG, "BluetoothManager");
        try {
            registerBluetoothReceiver();
            initPermissions(fragmentActivity);
        } catch (Exception e) {
        }
    }

    /**
     * Initialises the adapter, shows a toast when Bluetooth LE is unsupported, asks to turn
     * Bluetooth on when it is off, and in every case stops any discovery in progress.
     */
    private void InitBle() {
        if (!bleUtils.initBle(ApplicationContext.context)) {
            LogUtil.e(TAG, "该设备不支持低功耗蓝牙");
            ToastCustom.showMsg("该设备不支持低功耗蓝牙");
        } else if (!bleUtils.isEnable()) {
            //打开蓝牙
            bleUtils.openBluetooth(ApplicationContext.context, true);
        }
        if (bleUtils != null) {
            bleUtils.stopDiscoveryDevice();
        }
    }

    /**
     * Looks for an existing group with the same group code, searching from the end. Both lists of
     * the first match get the new entry; otherwise a new group is created. Two pool entries with
     * code "A" found one after the other end up in one group with two BLEDevices, which
     * getDoubleBleDevices then reports.
     */
    private void addDevice2List(DeviceMacEntity macEntity, BLEDevice bleDevice) {
        boolean hasDev = false;
        for (int j = bleDevices.size() - 1; j >= 0; j--) {
            if (bleDevices.get(j).getGroupCode().equals(macEntity.getGroupCode())) {
                hasDev = true;
                bleDevices.get(j).getDeviceMacEntitys().add(macEntity);
                bleDevices.get(j).getBleDevices().add(bleDevice);
                LogUtil.d("1249839712", "addDevice2List add bleDevice = " + bleDevice.getBluetoothDevice().getAddress());
                break;
            }
        }
        if (!hasDev) {
            DeviceGroupEntity groupEntity = new DeviceGroupEntity(macEntity.getGroupCode());
            groupEntity.getDeviceMacEntitys().add(macEntity);
            groupEntity.getBleDevices().add(bleDevice);
            bleDevices.add(groupEntity);
            LogUtil.d("1249839712", "addDevice2List add new = " + bleDevice.getBluetoothDevice().getAddress());
        }
    }

    /**
     * Runs for each disconnect. The gatt is closed first, so a later dial must call connectGatt
     * again, which both connect paths do. Then, in each group, the first device with this address
     * goes back to state 1, and listeners get onCloseDevice for it.
     */
    private void breakDevice(BluetoothGatt bluetoothGatt) {
        String mac = bluetoothGatt.getDevice().getAddress();
        LogUtil.e("1249839712", "breakDevice ：address = " + mac);
        bluetoothGatt.close();
        for (int i = bleDevices.size() - 1; i >= 0; i--) {
            for (BLEDevice bleDevice : bleDevices.get(i).getBleDevices()) {
                if (bleDevice.getBluetoothDevice().getAddress().equals(mac)) {
                    bleDevice.setState(1);
                    bleDevice.setConnnected(false);
                    for (OnDeviceListener listener : mListeners) {
                        if (listener != null) {
                            ThreadFactory.INSTANCE.postUi(() -> listener.onCloseDevice(bleDevice));
                        }
                    }
                    break;
                }
            }
        }

    }

    /**
     * Marks the first device with this address in each group as state 3 and connected. Listeners
     * receive the whole group, not the single device, so they can tell whether the group is
     * complete.
     */
    private void connected(BluetoothGatt bluetoothGatt) {
        LogUtil.e("1249839712", "connected mac = " + bluetoothGatt.getDevice().getAddress());
        for (DeviceGroupEntity groupEntity : bleDevices) {
            for (BLEDevice device : groupEntity.getBleDevices()) {
                if (device.getBluetoothDevice().getAddress().equals(bluetoothGatt.getDevice().getAddress())) {
                    device.setState(3);
                    device.setConnnected(true);
                    for (OnDeviceListener mListener : mListeners) {
                        if (mListener != null) {
                            LogUtil.e(TAG, "connected mListener mac = " + bluetoothGatt.getDevice().getAddress());
                            ThreadFactory.INSTANCE.postUi(() -> mListener.onConnecetDevice(groupEntity));
                        }
                    }
                    break;
                }
            }
        }
    }

    /**
     * A running scan is stopped before a new one starts, so only one discovery is active and the
     * scan timer starts again from zero.
     */
    private void discoverDevice() {
        LogUtil.d(TAG, "discoverDevice");
        if (bleUtils.isDiscovery()) {
            bleUtils.stopDiscoveryDevice();
        }
        LogUtil.d("1249839712", "startDiscoveryDevice");
        bleUtils.startDiscoveryDevice(this, scanTime);
    }

    /**
     * Only the first sighting of an address gets past macList. The pool is then searched from the
     * end; on a hit, the address is recorded, the device is filed and onDeviceFound is posted.
     * Devices that are not in the pool are never added to macList, so every sighting of them
     * repeats the pool search.
     */
    private void findDevice(BLEDevice device) {
        LogUtil.d("1249839712", "findDevice1 mac = " + device.getBluetoothDevice().getAddress());
        if (!macList.contains(device.getBluetoothDevice().getAddress())) {
            for (int i = devicePool.size() - 1; i >= 0; i--) {
                if (device.getBluetoothDevice().getAddress().equals(devicePool.get(i).getMacAddress())) {
                    macList.add(device.getBluetoothDevice().getAddress());
                    addDevice2List(devicePool.get(i), device);
                    LogUtil.d("1249839712", "findDevice mac = " + device.getBluetoothDevice().getAddress());
                    for (OnDeviceListener mListener : mListeners) {
                        if (mListener != null) {
                            ThreadFactory.INSTANCE.postUi(() -> mListener.onDeviceFound(device));
                        }
                    }
                    break;
                }
            }
        }
    }

    private ArrayList<DeviceMacEntity> getGroupCode(String mac) {
        ArrayList<DeviceMacEntity> res = new ArrayList<>();
        for (int i = devicePool.size() - 1; i >= 0; i--) {
            if (mac.equals(devicePool.get(i))) {
                res.add(devicePool.get(i));
            }
        }
        return res;
    }

    // 获取单例
    public static synchronized BluetoothManager getInstance(FragmentActivity fragmentActivity) {
        // Only the first call uses the activity, for the permission request. Later calls ignore it
        // and only register the receiver again if onDestroy removed it.
        if (mInstance == null) {
            mInstance = new BluetoothManager(fragmentActivity);
        } else if (mInstance.mReceive == null) {
            mInstance.registerBluetoothReceiver();
        }

        return mInstance;
    }

    //设备权限初始化
    private void initPermissions(Context context) {
        //检测运行时权限
        if (Build.VERSION.SDK_INT >= 23) {
            // Runtime permission requests exist only from API 23. On older releases the manifest
            // grants suffice, so nothing is asked.
            PermissionRequest permissionRequest = new PermissionRequest();
            permissionRequest.requestRuntimePermission(context, requestPermissionArray, new PermissionListener() {
                @Override
                public void onGranted() { // 运行时权限的申请结果回调
                    Log.d(TAG, "所有权限已被授予");
                }

                @Override
                public void onDenied(List<String> denied_permissions) {  // 运行时权限的申请结果回调
                    deniedPermissionList = denied_permissions;
                    for (String permission : deniedPermissionList) {
                        Log.e(TAG, "被拒绝权限：" + permission);
                    }
                }
            });
        }
    }

    /**
     * 注册蓝牙广播接收者
     */
    private void registerBluetoothReceiver() {
        // 动态注册广播接收器
        if (mReceive == null) {
            // The receiver is built once. Its callbacks go to onCloseBle and onDeviceFound, the
            // same handlers used for adapter shutdown and scan results.
            mReceive = new BluetoothStateBroadcastReceive();
            mReceive.setOnBluetoothStateListener(new OnBluetoothStateListener() {
                @Override
                public void closeBlue() {
                    onCloseBle();
                }

                @Override
                public void onDeviceFounds(BLEDevice bleDevice) {
                    onDeviceFound(bleDevice);
                }
            });
        }
        // The filter is registered on every call, whether or not the receiver already existed.
        // getInstance calls this only while mReceive is null.
        IntentFilter intentFilter = new IntentFilter();
        // 注册蓝牙状态广播
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        // 注册蓝牙连接状态广播
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        // 注册搜索状态广播
        intentFilter.addAction(BluetoothDevice.ACTION_FOUND);
        intentFilter.addAction("android.bluetooth.BluetoothAdapter.STATE_OFF");           //已关闭
        intentFilter.addAction("android.bluetooth.BluetoothAdapter.STATE_ON");            //已开启
        // 将广播接收者绑定到系统中
        ApplicationContext.application.registerReceiver(mReceive, intentFilter);
    }

    /**
     * Sends a "spappfail" event with the given code and the current activity's class name. It
     * assumes the application has a current activity. onConnectionStateChange passes
     * "status,newState", for example "0,0" for a normal disconnect.
     */
    private void sensorsTrack(String spappfail_code) {
        HashMap<String, Object> properties = new HashMap<>();
        properties.put("spappfail_code", spappfail_code);
        properties.put("page_id", ((BaseApplication) ApplicationContext.application).getCurrentActivity().getClass().getName());
        SensorsManager.Companion.getInstance().trackSensors("spappfail", properties);
    }

    /**
     * 注销蓝牙动态广播
     */
    private void unregisterBluetoothReceiver() {
        // mReceive is cleared after unregistering, so calling this twice does nothing the second
        // time.
        if (mReceive != null) {
            ApplicationContext.application.unregisterReceiver(mReceive);
            mReceive = null;
        }
    }

    /**
     * Duplicates are not checked, so a listener added twice gets every callback twice. A null
     * listener is accepted and simply skipped when events are dispatched.
     */
    public void addOnDeviceListener(OnDeviceListener onDeviceListener) {
        LogUtil.d(TAG, "setOnDeviceListener");
        mListeners.add(onDeviceListener);
    }

    /**
     * Drops current links, switches to auto mode and rescans. Links are then opened from
     * onDeviceFound for the addresses in devices, which keeps whatever an earlier connect or
     * autoConnect left there.
     */
    public synchronized void autoConnect() {
        LogUtil.d("1249839712", "autoConnect");
        closeConnect();
        isAutoConnect = true;
        discoverDevice();
    }

    /**
     * Returns true only when Bluetooth LE is supported and already enabled. If the adapter is off,
     * it asks to turn it on and returns false, so the caller must try again once the adapter is
     * on.
     */
    public boolean checkBleStart() {
        if (!bleUtils.initBle(ApplicationContext.context)) {
            LogUtil.e(TAG, "该设备不支持低功耗蓝牙");
            ToastCustom.showMsg("该设备不支持低功耗蓝牙");
            return false;
        } else if (!bleUtils.isEnable()) {
            bleUtils.openBluetooth(ApplicationContext.context, true);
            return false;
        }
        return true;
    }

    /**
     * Forgets every found device that is not connected and frees its address for the next scan,
     * keeping connected ones. For example, a group holding connected X and idle Y keeps X and the
     * group itself.
     */
    public void clearDevices() {
        if (bleDevices != null && bleDevices.size() > 0) {

            for (int i = bleDevices.size() - 1; i >= 0; i--) {
                List<BLEDevice> bleDeviceList = bleDevices.get(i).getBleDevices();
                for (int j = bleDeviceList.size() - 1; j >= 0; j--) {
                    if (!bleDeviceList.get(j).isConnnected()) {
                        macList.remove(bleDeviceList.get(j).getBluetoothDevice().getAddress());
                        bleDeviceList.remove(j);
                    }
                    // Checked after each step so a group is dropped, together with all its pool
                    // addresses, as soon as its last device goes. A group that starts with no
                    // devices never reaches this check and stays.
                    if (bleDeviceList.size() == 0) {
                        List<DeviceMacEntity> deviceMacEntityList = bleDevices.get(i).getDeviceMacEntitys();
                        for (int k = deviceMacEntityList.size() - 1; k >= 0; k--) {
                            macList.remove(deviceMacEntityList.get(k).getMacAddress());
                        }
                        bleDevices.remove(i);
                    }
                }
            }
        }
    }

    /**
     * Disconnects every gatt in connMap and removes each entry through the iterator. The gatts are
     * not closed here; the disconnect callback leads to breakDevice, which closes them.
     */
    public synchronized void closeAllConnect() {
        // 通过迭代器删除，避免遍历时漏掉元素
        Iterator<String> iterator = connMap.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            BluetoothGatt bluetoothGatt = connMap.get(key);
            if (bluetoothGatt != null) {
                bluetoothGatt.disconnect();
                iterator.remove();
            }
        }
    }

    /**
     * For each found device, disconnects and removes its connMap entry if it has one, then marks
     * it idle either way so connect will dial it again. Gatts for addresses not in bleDevices are
     * left untouched.
     */
    public synchronized void closeConnect() {
        LogUtil.d("1249839712", "closeConnect");
        for (int i = bleDevices.size() - 1; i >= 0; i--) {
            for (BLEDevice device : bleDevices.get(i).getBleDevices()) {
                if (connMap.containsKey(device.getBluetoothDevice().getAddress())) {
                    BluetoothGatt bluetoothGatt = connMap.get(device.getBluetoothDevice().getAddress());
                    bluetoothGatt.disconnect();
                    connMap.remove(device.getBluetoothDevice().getAddress());
                }
                device.setConnnected(false);
                device.setState(1);

            }
        }
    }

    /**
     * Switches to manual mode, drops current links and rebuilds devices from the group's MAC
     * entries so reconnect can find the group later. It then dials every idle device in the group.
     * Passing null clears the targets and stops after disconnecting.
     */
    public synchronized void connect(DeviceGroupEntity entity) {
        LogUtil.d("1249839712", "connect 1 is : "+(this.entity==entity));
        closeConnect();
        isAutoConnect = false;
        // The list is cleared in place. If it is the list given to autoConnect(ArrayList), the
        // caller's list is emptied as well.
        if (devices != null) {
            devices.clear();
        } else {
            devices = new ArrayList<>();
        }
        if (entity != null) {
            List<DeviceMacEntity> entities = entity.getDeviceMacEntitys();
            for (int i = 0; i < entities.size(); i++) {
                DeviceMacEntity macEntity = entities.get(i);
                DeviceEntity deviceEntity = new DeviceEntity();
                deviceEntity.setGroupCode(macEntity.getGroupCode());
                deviceEntity.setMacAddress(macEntity.getMacAddress());
                deviceEntity.setGroupIndex(macEntity.getGroupIndex());
                devices.add(deviceEntity);
            }
        }
        // When a different group is chosen, closeConnect runs a second time before the new group
        // is stored.
        if (this.entity != entity) {
            closeConnect();
            this.entity = entity;
        }
        if (entity == null) {
            return;
        }
        for (BLEDevice device : entity.getBleDevices()) {
            if (device.getState() == 1 || device.getState() == 0) {
                // The false argument asks for a direct connection attempt. The returned gatt is
                // not kept here; it enters connMap only when onConnectionStateChange reports it
                // connected.
                device.getBluetoothDevice().connectGatt(ApplicationContext.context, false, this);
                device.setState(2);
            }
        }
    }

    /**
     * Counts connected devices across all groups. search keeps the found lists when this equals 2.
     */
    public int getConnectedSize() {
        int size = 0;
        for (DeviceGroupEntity entity : bleDevices) {
            for (BLEDevice device : entity.getBleDevices()) {
                if (device.isConnnected()) {
                    size++;
                }
            }
        }
        return size;
    }

    public List<DeviceMacEntity> getDevicePool() {
        return devicePool;
    }

    /**
     * Returns the groups in which more than one device was found, in reverse order of bleDevices.
     */
    public List<DeviceGroupEntity> getDoubleBleDevices() {
        List<DeviceGroupEntity> doubles = new ArrayList<>();
        for (int i = bleDevices.size() - 1; i >= 0; i--) {
            if (bleDevices.get(i).getBleDevices().size() > 1) {
                doubles.add(bleDevices.get(i));
            }
        }
        return doubles;
    }

    public TrainInfo getTrainInfo() {
        return trainInfo;
    }

    public int getVideoDuration() {
        return videoDuration;
    }

    /**
     * Called on a Bluetooth binder thread for each notification. Every listener gets the gatt and
     * the characteristic on the UI thread.
     */
    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        super.onCharacteristicChanged(gatt, characteristic);
        for (OnDeviceListener mListener : mListeners) {
            if (mListener != null) {
                ThreadFactory.INSTANCE.postUi(() -> mListener.onData(gatt, characteristic));
            }
        }
    }

    /**
     * Runs when the adapter turns off. Every found device is marked idle without touching gatts or
     * connMap, and listeners get onCloseDevice(null) instead of a specific device.
     */
    public void onCloseBle() {
        LogUtil.d("1249839712", "onCloseBle");
        for (DeviceGroupEntity entity : bleDevices) {
            for (BLEDevice bleDevice : entity.getBleDevices()) {
                bleDevice.setConnnected(false);
                bleDevice.setState(1);
            }

        }
        for (OnDeviceListener mListener : mListeners) {
            if (mListener != null) {
                ThreadFactory.INSTANCE.postUi(() -> mListener.onCloseDevice(null));
            }
        }
    }


    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        LogUtil.e("1249839712", "status = " + status + ", newState = " + newState + ", mac = " + gatt.getDevice().getAddress());
        // On connect, the gatt is stored and service discovery starts before listeners hear of it.
        // Notification setup continues asynchronously in onServicesDiscovered.
        if (newState == BluetoothGatt.STATE_CONNECTED) {
            LogUtil.e("1249839712", "设备连接成功 ：" + gatt.getDevice().getAddress());
            connMap.put(gatt.getDevice().getAddress(), gatt);
            gatt.discoverServices();
            connected(gatt);
        } else if (newState == BluetoothGatt.STATE_DISCONNECTED) {
            // Status 0 is GATT_SUCCESS, a normal disconnect, and any other value is an error
            // disconnect. Both only differ in logging and end in breakDevice.
            if (status == 0) {
                LogUtil.e("1249839712", "设备连接断开 ：" + gatt.getDevice().getAddress() + "， status = " + status);
                breakDevice(gatt);
            } else {
                LogUtil.e("1249839712", "设备关闭连接断开 ：" + gatt.getDevice().getAddress() + "， status = " + status);
                breakDevice(gatt);
            }
            sensorsTrack(status + "," + newState);
        } else {
            sensorsTrack(status + "," + newState);
        }

        super.onConnectionStateChange(gatt, status, newState);
    }

    /**
     * The notification descriptor write on UUID_READ has completed: the frequency command can go.
     */
    @Override
    public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        super.onDescriptorWrite(gatt, descriptor, status);
        // Only a successful write on a descriptor of UUID_READ sends the command. After a failed
        // write, the link stays open without it.
        if (status == BluetoothGatt.GATT_SUCCESS && UUID_READ.equals(descriptor.getCharacteristic().getUuid())) {
            bleUtils.writeRXCharacteristic(gatt, UUID_SERVICE, UUID_WRITE, UUID_TRANSMISSION_RATE);
        }
    }

    /**
     * Stops scanning, drops links and forgets the pool and all found devices, then unregisters the
     * receiver. Listeners, devices, entity and videoDuration survive, and the next getInstance
     * registers the receiver again.
     */
    public void onDestroy() {
        LogUtil.d(TAG, "onDestroy");


        bleUtils.stopDiscoveryDevice();
        closeConnect();
        macList.clear();
        bleDevices.clear();
        devicePool.clear();
        unregisterBluetoothReceiver();
        if (trainInfo != null) {
            trainInfo = null;
        }
    }

    @Override
    public void onDeviceFound(BLEDevice bleDevice) {
        // Devices without a name, or whose name lacks "WT", are ignored before any pool lookup.
        if (bleDevice.getBluetoothDevice().getName() != null && bleDevice.getBluetoothDevice().getName().contains("WT")) {
            LogUtil.d(TAG, "onDeviceFound mac = " + bleDevice.getBluetoothDevice().getAddress());
            findDevice(bleDevice);
            if (isAutoConnect && devices != null) {
                LogUtil.d("1249839712", "onDeviceFound  isAutoConnect = " + bleDevice.getBluetoothDevice().getAddress());
                // devices is only assigned by autoConnect(ArrayList) or
                // connect(DeviceGroupEntity); until then there is no target list and nothing
                // is connected here.
                for (int i = devices.size() - 1; i >= 0; i--) {
                    if (bleDevice.getBluetoothDevice().getAddress().equals(devices.get(i).getMacAddress())) {
                        for (int j = bleDevices.size() - 1; j >= 0; j--) {
                            for (int k = bleDevices.get(j).getBleDevices().size() - 1; k >= 0; k--) {
                                if (bleDevice.getBluetoothDevice().getAddress().equals(bleDevices.get(j).getBleDevices().get(k).getBluetoothDevice().getAddress())) {
                                    LogUtil.d("1249839712", "onDeviceFound  connect = " + bleDevice.getBluetoothDevice().getAddress());
                                    // This calls the private connect(BLEDevice), not
                                    // connect(DeviceGroupEntity), so other links are not closed
                                    // first. Every idle matching entry across all groups is dialled,
                                    // and the outer loop stops after the first mac hit in devices.
                                    connect(bleDevices.get(j).getBleDevices().get(k));
                                }
                            }
                        }
                        break;
                    }
                }
            }
        }
    }
    /**
     * The scan period has ended; listeners are told so on the UI thread.
     */
    @Override
    public void onDiscoveryOutTime() {
        LogUtil.e("1249839712", "onDiscoveryOutTime");
        for (OnDeviceListener mListener : mListeners) {
            if (mListener != null) {
                ThreadFactory.INSTANCE.postUi(() -> mListener.onDiscoveryOutTime());
            }
        }
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        super.onServicesDiscovered(gatt, status);
        // The frequency command is written to UUID_WRITE only after notifications on UUID_READ
        // succeed, so replies are not lost: at once when UUID_READ has no CCC descriptor, otherwise
        // from onDescriptorWrite. The payload is the hex string in UUID_TRANSMISSION_RATE.
        if (bleUtils.enableNotification(gatt, UUID_SERVICE, UUID_READ)) {
            ParcelUuid[] uuids = gatt.getDevice().getUuids();
            gatt.getDevice().getUuids();
            /*
             * 写入发送频率命令
             */
            if (gatt.getService(UUID_SERVICE).getCharacteristic(UUID_READ).getDescriptor(BLEUtils.UUID_CCC) == null) {
                bleUtils.writeRXCharacteristic(gatt, UUID_SERVICE, UUID_WRITE, UUID_TRANSMISSION_RATE);
            }
            LogUtil.e(TAG, "onServicesDiscovered: 设备一连接notify成功 uuids = " + uuids + ", mac = " + gatt.getDevice().getAddress());
        } else {
            LogUtil.e(TAG, "onServicesDiscovered: 设备一连接notify失败");
        }

    }


    /**
     * Only scanning stops; open links and found lists stay.
     */
    public void onStop() {
        LogUtil.d(TAG, "onStop");
        bleUtils.stopDiscoveryDevice();
    }

    /**
     * Acts only when Bluetooth LE is ready. With targets in devices, it picks the first group in
     * bleDevices that has a MAC entry matching any target, dials all its devices and returns, so
     * at most one group is dialled. Without targets, it redials the idle devices of the last
     * chosen group.
     */
    public synchronized void reconnect() {
        if (checkBleStart()) {
            LogUtil.d("1249839712", "reconnect 1");
            if (devices != null && devices.size() > 0) {
                for (DeviceGroupEntity groupEntity : bleDevices) {
                    for (DeviceMacEntity deviceMacEntity : groupEntity.getDeviceMacEntitys()) {
                        for (DeviceEntity deviceEntity : devices) {
                            if (deviceEntity.getMacAddress().equals(deviceMacEntity.getMacAddress())) {
                                for (BLEDevice device : groupEntity.getBleDevices()) {
                                    connect(device);
                                }
                                return;
                            }
                        }
                    }
                }
            } else {
                if (entity != null) {
                    for (BLEDevice device : entity.getBleDevices()) {
                        if (device.getState() == 1 || device.getState() == 0) {
                            device.getBluetoothDevice().connectGatt(ApplicationContext.context, false, this);
                            if (device.getState() != 2) {
                                device.setState(2);
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * ArrayList.remove drops only the first equal entry, so a listener added twice needs two
     * calls.
     */
    public void removeDeviceListener(OnDeviceListener onDeviceListener) {
        this.mListeners.remove(onDeviceListener);
    }

    /**
     * Ignored while a scan runs. With exactly two connected devices, those stay and the rest are
     * forgotten. Otherwise, for example with one connected, every gatt in connMap is disconnected
     * and all found devices are forgotten before the new scan.
     */
    public void search() {
        LogUtil.d(TAG, "search");
        if (!bleUtils.isDiscovery()) {
            isAutoConnect = false;
            if (getConnectedSize() == 2) {
                clearDevices();
            } else {
                closeAllConnect();
                macList.clear();
                bleDevices.clear();
            }
            discoverDevice();
        }
    }

    /**
     * Changes the mode only; no scan is started.
     */
    public void setAutoConnect(boolean autoConnect) {
        isAutoConnect = autoConnect;
    }

    /**
     * Copies into the existing list, so a reference from getDevicePool sees the new contents. Null
     * leaves the pool empty.
     */
    public void setDevicePool(List<DeviceMacEntity> list) {
        devicePool.clear();
        if (list != null) {
            devicePool.addAll(list);
        }

    }

    public void setTrainInfo(TrainInfo trainInfo) {
        this.trainInfo = trainInfo;
    }


    public void setVideoDuration(int videoDuration) {
        this.videoDuration = videoDuration;
    }

    /**
     * Keeps the caller's list by reference and clears entity, so reconnect and onDeviceFound work
     * from this list.
     */
    public synchronized void autoConnect(ArrayList<DeviceEntity> devices) {
        LogUtil.d("1249839712", "autoConnect 2");
        entity = null;
        this.devices = devices;
        autoConnect();
    }

    private synchronized void connect(BLEDevice bleDevice) {
        LogUtil.d("1249839712", "connect 2");
        // A null device, or one already connecting or connected (state 2 or 3), is ignored, so no
        // second gatt is opened for it.
        if (bleDevice != null && (bleDevice.getState() == 1 || bleDevice.getState() == 0)) {
            BluetoothDevice device = bleDevice.getBluetoothDevice();
            if (device != null) {
                BluetoothGatt bluetoothGatt = device.connectGatt(ApplicationContext.context, false, this);
                // The state is set to 2 (connecting) as soon as connectGatt returns; the explicit
                // connect() on the returned gatt follows. This path does not disconnect existing
                // links first; devices in state 2 or 3 are skipped so they get no second gatt.
                bleDevice.setState(2);
                bluetoothGatt.connect();
            }
        }
    }


    /**
     * 蓝牙服务及特征UUID
     */
    public static final UUID UUID_SERVICE = UUID.fromString("0000ffe5-0000-1000-8000-00805f9a34fb");
    /**
     * Characteristic whose notifications onServicesDiscovered enables and whose changes reach
     * onCharacteristicChanged.
     */
    public static final UUID UUID_READ = UUID.fromString("0000ffe4-0000-1000-8000-00805f9a34fb");
    /**
     * Characteristic that receives UUID_TRANSMISSION_RATE through writeRXCharacteristic.
     */
    public static final UUID UUID_WRITE = UUID.fromString("0000ffe9-0000-1000-8000-00805f9a34fb");//发送

    public static final String UUID_TRANSMISSION_RATE = "ff aa 03 07 00";

    /**
     * Held here only for other code through setTrainInfo and getTrainInfo; onDestroy clears it.
     */
    private TrainInfo trainInfo;            //正在运动的指令信息
    /**
     * Stays 0 until setVideoDuration is called, and onDestroy does not reset it.
     */
    private int videoDuration = 0;                //视频的时长

}
