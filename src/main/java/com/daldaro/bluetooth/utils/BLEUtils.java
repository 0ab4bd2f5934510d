/*
 * Holds one adapter and at most one running LE scan. initBle looks up the adapter, and
 * startDiscoveryDevice falls back to the default adapter if none is held. A scan runs until a
 * timer on the main looper calls stopDiscoveryDevice and then the listener's onDiscoveryOutTime.
 * The GATT helpers act on an already connected BluetoothGatt and return only whether the request
 * was started; its outcome arrives through the gatt callback.
 */
package com.daldaro.bluetooth.utils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.daldaro.bluetooth.BLEDevice;
import com.daldaro.bluetooth.OnDeviceSearchListener;

import java.util.UUID;

/**
 * Low-level BLE helpers: adapter checks, a timed LE scan and GATT notify/write.
 */
public class BLEUtils {
    /** Client Characteristic Configuration descriptor, written to switch notifications on. */
    public static final UUID UUID_CCC = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private BluetoothAdapter bluetoothAdapter;
    private volatile boolean discovering = false;
    private OnDeviceSearchListener searchListener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final BluetoothAdapter.LeScanCallback leScanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
            // Read once into a local, so the null check and the call use the same listener even if
            // stopDiscoveryDevice clears the field in between.
            OnDeviceSearchListener listener = searchListener;
            if (listener != null) {
                listener.onDeviceFound(new BLEDevice(device, rssi));
            }
        }
    };

    private final Runnable outTime = new Runnable() {
        @Override
        public void run() {
            // Captured before stopDiscoveryDevice clears the field, so the timeout still reaches
            // the listener of this scan.
            OnDeviceSearchListener listener = searchListener;
            stopDiscoveryDevice();
            if (listener != null) {
                listener.onDiscoveryOutTime();
            }
        }
    };

    /** False when the device has no BLE or no Bluetooth adapter. */
    public boolean initBle(Context context) {
        if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            return false;
        }
        android.bluetooth.BluetoothManager manager =
                (android.bluetooth.BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        // Without the system service the default adapter is used. A null result means the device
        // has no Bluetooth.
        bluetoothAdapter = manager != null ? manager.getAdapter() : BluetoothAdapter.getDefaultAdapter();
        return bluetoothAdapter != null;
    }

    public boolean isEnable() {
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled();
    }

    /** Asks the user to switch Bluetooth on when isActivity, otherwise switches it on directly. */
    public void openBluetooth(Context context, boolean isActivity) {
        if (isActivity) {
            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else if (bluetoothAdapter != null) {
            bluetoothAdapter.enable();
        }
    }

    public boolean isDiscovery() {
        return discovering;
    }

    /** Scans for scanTime ms, then stops and calls onDiscoveryOutTime. */
    public void startDiscoveryDevice(OnDeviceSearchListener listener, long scanTime) {
        if (bluetoothAdapter == null) {
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        }
        if (bluetoothAdapter == null) {
            return;
        }
        searchListener = listener;
        // A second call replaces the listener and restarts the scan, so the earlier listener gets
        // no further results and no timeout.
        if (discovering) {
            bluetoothAdapter.stopLeScan(leScanCallback);
        }
        // discovering follows the answer of startLeScan. The timeout below is armed even when that
        // answer is false.
        discovering = bluetoothAdapter.startLeScan(leScanCallback);
        // The timer restarts from now. With 10000 ms requested at 0 s and 5000 ms at 3 s, the scan
        // ends at 8 s.
        handler.removeCallbacks(outTime);
        handler.postDelayed(outTime, scanTime);
    }

    public void stopDiscoveryDevice() {
        handler.removeCallbacks(outTime);
        if (bluetoothAdapter != null && discovering) {
            bluetoothAdapter.stopLeScan(leScanCallback);
        }
        discovering = false;
        // Once the listener is cleared, scan results still in flight are dropped by
        // leScanCallback.
        searchListener = null;
    }

    /** Enables notifications of characteristic chr in service svc, locally and on the device. */
    public boolean enableNotification(BluetoothGatt gatt, UUID svc, UUID chr) {
        BluetoothGattCharacteristic characteristic = getCharacteristic(gatt, svc, chr);
        // setCharacteristicNotification only enables delivery on the phone. The device starts
        // sending once its CCC descriptor is written.
        if (characteristic == null || !gatt.setCharacteristicNotification(characteristic, true)) {
            return false;
        }
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(UUID_CCC);
        if (descriptor != null) {
            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            // Returns whether the write was started; without a CCC descriptor, the local enable
            // alone counts as success.
            return gatt.writeDescriptor(descriptor);
        }
        return true;
    }

    /** Writes the space-separated hex command (e.g. "ff aa 03 07 00") to characteristic chr. */
    public boolean writeRXCharacteristic(BluetoothGatt gatt, UUID svc, UUID chr, String hex) {
        BluetoothGattCharacteristic characteristic = getCharacteristic(gatt, svc, chr);
        if (characteristic == null) {
            return false;
        }
        characteristic.setValue(hexToBytes(hex));
        return gatt.writeCharacteristic(characteristic);
    }

    public static byte[] hexToBytes(String hex) {
        // Spaces are removed and each pair of hex digits becomes one byte, so "0a FF" gives {0x0a,
        // 0xff}. parseInt accepts either case and throws NumberFormatException on any other
        // character.
        String clean = hex.replace(" ", "");
        byte[] bytes = new byte[clean.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            // Values above 0x7f wrap in the cast: "ff" is 255 before it and -1 as a byte.
            bytes[i] = (byte) Integer.parseInt(clean.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    private BluetoothGattCharacteristic getCharacteristic(BluetoothGatt gatt, UUID svc, UUID chr) {
        BluetoothGattService service = gatt.getService(svc);
        // Null when the service is not among those discovered on the device, or when it lacks the
        // characteristic. Both GATT helpers then return false.
        return service == null ? null : service.getCharacteristic(chr);
    }
}
