/*
 * With BLEUtils, onDiscoveryOutTime comes last; no onDeviceFound follows it.
 */
package com.daldaro.bluetooth;

/**
 * Receives the results of one BLE scan run by BLEUtils.
 */
public interface OnDeviceSearchListener {
    void onDeviceFound(BLEDevice bleDevice);

    void onDiscoveryOutTime();
}
