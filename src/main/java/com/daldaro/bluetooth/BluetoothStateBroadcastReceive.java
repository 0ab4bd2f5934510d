/*
 * Forwards two system broadcasts to the single listener set through the setter. Broadcasts that
 * arrive before a listener is set are dropped.
 */
package com.daldaro.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Turns the Bluetooth-off and ACTION_FOUND broadcasts into OnBluetoothStateListener calls.
 */
public class BluetoothStateBroadcastReceive extends BroadcastReceiver {
    private OnBluetoothStateListener onBluetoothStateListener;

    public void setOnBluetoothStateListener(OnBluetoothStateListener onBluetoothStateListener) {
        this.onBluetoothStateListener = onBluetoothStateListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (onBluetoothStateListener == null || intent.getAction() == null) {
            return;
        }
        switch (intent.getAction()) {
            case BluetoothAdapter.ACTION_STATE_CHANGED:
                // A missing EXTRA_STATE reads as 0. Only STATE_OFF is forwarded, so the
                // turning-on, on and turning-off states are ignored.
                if (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0) == BluetoothAdapter.STATE_OFF) {
                    onBluetoothStateListener.closeBlue();
                }
                break;
            case BluetoothDevice.ACTION_FOUND:
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                if (device != null) {
                    // When the RSSI extra is absent, the default Short.MIN_VALUE (-32768) is
                    // passed on, widened to int.
                    int rssi = intent.getShortExtra(BluetoothDevice.EXTRA_RSSI, Short.MIN_VALUE);
                    onBluetoothStateListener.onDeviceFounds(new BLEDevice(device, rssi));
                }
                break;
            default:
                break;
        }
    }
}
