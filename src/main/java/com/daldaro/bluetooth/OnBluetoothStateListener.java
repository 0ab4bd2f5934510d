/*
 * Receiver callbacks: one when Bluetooth switches off, and one per discovered device.
 */
package com.daldaro.bluetooth;

/**
 * Events of BluetoothStateBroadcastReceive.
 */
public interface OnBluetoothStateListener {
    void closeBlue();

    void onDeviceFounds(BLEDevice bleDevice);
}
