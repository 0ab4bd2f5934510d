/*
 * Callbacks a screen implements to follow discovery, connection, scan timeout, incoming
 * characteristic data and device closing.
 */
package com.daldaro.bluetooth;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import com.daldaro.health.entity.DeviceGroupEntity;

/**
 * Screens listening to BluetoothManager; every call arrives on the UI thread.
 */
public interface OnDeviceListener {
    void onDeviceFound(BLEDevice device);

    void onConnecetDevice(DeviceGroupEntity device);

    void onDiscoveryOutTime();

    void onData(BluetoothGatt gatt, BluetoothGattCharacteristic data);

    void onCloseDevice(BLEDevice device);
}
