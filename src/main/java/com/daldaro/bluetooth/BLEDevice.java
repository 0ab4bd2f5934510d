/*
 * Holds one scanned Bluetooth device together with its signal strength, a display name, a
 * connected flag and a numeric connection state. The state is turned into a Chinese button label
 * for display.
 */
package com.daldaro.bluetooth;

import android.bluetooth.BluetoothDevice;

public class BLEDevice {
    private BluetoothDevice bluetoothDevice;
    private String name;
    private int RSSI;
    public boolean isShowTag;
    /**
     * Kept apart from state: setState never changes this flag, so callers must update both
     * themselves.
     */
    private boolean isConnnected = false;


    /**
     * Starts at 0, which getStateText shows as not connected.
     */
    private int state = 0;


    /**
     * Name is not set here, so getName returns null until setName is called.
     */
    public BLEDevice(BluetoothDevice bluetoothDevice, int RSSI) {
        this.bluetoothDevice = bluetoothDevice;
        this.RSSI = RSSI;
    }

    public BluetoothDevice getBluetoothDevice() {
        return bluetoothDevice;
    }

    public String getName() {
        return name;
    }


    public int getRSSI() {
        return RSSI;
    }

    public int getState() {
        return state;
    }

    public String getStateText() {
        // 0 and 1: not connected, 2: connecting, 3: connected
        switch (this.state) {
            case 0:
            case 1:
                return "立即连接";
            case 2:
                return "正在连接...";
            case 3:
                return "已连接";
            // Any state outside 0 to 3, such as -1 or 4, yields an empty label.
            default:
                return "";
        }
    }

    public boolean isConnnected() {
        return isConnnected;
    }

    public void setBluetoothDevice(BluetoothDevice bluetoothDevice) {
        this.bluetoothDevice = bluetoothDevice;
    }

    public void setConnnected(boolean connnected) {
        isConnnected = connnected;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRSSI(int RSSI) {
        this.RSSI = RSSI;
    }

    /**
     * Takes any int without a range check.
     */
    public void setState(int state) {
        this.state = state;
    }
}
