package com.daldaro.health.sensor;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the WT901BLE angle sensors (a device, not rebuilt), on Robolectric's Bluetooth
 * shadows. API:
 * <ul>
 * <li>{@code start(macs...)}: the phone's Bluetooth LE and location are on with their permissions
 * granted; one sensor per MAC (give the ones registered at the backend stand-in).</li>
 * <li>{@code advertise()}: every LE scan running now sees every sensor (name "WT901BLE").</li>
 * <li>A GATT connection the app makes is accepted (service FFE5, notify characteristic FFE4, write characteristic
 * FFE9); {@code command(mac)} gives the last bytes the app wrote to it (the rate command "ff aa 03 07 00").</li>
 * <li>{@code sendAngles(mac, cx, cy, cz)}: notifies on FFE4 one 0x55 0x61 frame at rest whose
 * gravity makes angles cx, cy, cz (degrees) with the sensor's axes, as SensorAI decodes them
 * (only once the app enabled notifications).</li>
 * <li>{@code disconnect(mac)}: the sensor drops its link (status 8, supervision timeout).</li>
 * </ul>
 * Callbacks are posted on the main looper, as the radio's would come in later: idle it after each call.
 */
public final class SensorStandIn {
    public static final UUID SERVICE = UUID.fromString("0000ffe5-0000-1000-8000-00805f9a34fb");
    public static final UUID NOTIFY = UUID.fromString("0000ffe4-0000-1000-8000-00805f9a34fb");
    private static final UUID WRITE = UUID.fromString("0000ffe9-0000-1000-8000-00805f9a34fb");
    private static final UUID CCC = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private final Map<String, BluetoothDevice> sensors = new LinkedHashMap<>();
    private final Map<String, BluetoothGatt> links = new HashMap<>();
    private final Handler radio = new Handler(Looper.getMainLooper());

    public static SensorStandIn start(String... macs) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        BluetoothAdapter adapter = ((android.bluetooth.BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        SensorStandIn standIn = new SensorStandIn();
        for (String mac : macs) {
            BluetoothDevice device = adapter.getRemoteDevice(mac);
            shadowOf(device).setName("WT901BLE");
            shadowOf(device).setGattConnectionInterceptor(gatt -> standIn.accept(mac, gatt));
            standIn.sensors.put(mac, device);
        }
        return standIn;
    }

    /** Every LE scan running now receives every sensor's advertisement. */
    public void advertise() {
        BluetoothAdapter adapter = ((android.bluetooth.BluetoothManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        for (BluetoothAdapter.LeScanCallback scan : shadowOf(adapter).getLeScanCallbacks()) {
            for (BluetoothDevice device : sensors.values()) {
                radio.post(() -> scan.onLeScan(device, -50, new byte[0]));
            }
        }
    }

    /** The last bytes the app wrote to the sensor (null before any write). */
    public byte[] command(String mac) {
        BluetoothGatt gatt = links.get(mac);
        return gatt == null ? null : ((ShadowBluetoothGatt) Shadow.extract(gatt)).getLatestWrittenBytes();
    }

    public void sendAngles(String mac, double cx, double cy, double cz) {
        BluetoothGatt gatt = links.get(mac);
        if (gatt == null) return;
        BluetoothGattCharacteristic chr = gatt.getService(SERVICE) == null ? null : gatt.getService(SERVICE).getCharacteristic(NOTIFY);
        if (chr == null || !Arrays.equals(chr.getDescriptor(CCC).getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)) return;
        double x = Math.cos(Math.toRadians(cx)), y = Math.cos(Math.toRadians(cy)), z = Math.cos(Math.toRadians(cz));
        double len = Math.sqrt(x * x + y * y + z * z);
        byte[] frame = new byte[20];
        frame[0] = 0x55;
        frame[1] = 0x61;
        put(frame, 2, x / len / 16);   // acceleration in g, full scale 16 g; angular rates stay 0
        put(frame, 4, y / len / 16);
        put(frame, 6, z / len / 16);
        radio.post(() -> {
            chr.setValue(frame);
            ((ShadowBluetoothGatt) Shadow.extract(gatt)).getGattCallback().onCharacteristicChanged(gatt, chr);
        });
    }

    public void disconnect(String mac) {
        BluetoothGatt gatt = links.remove(mac);
        if (gatt == null) return;
        radio.post(() -> ((ShadowBluetoothGatt) Shadow.extract(gatt)).getGattCallback()
                .onConnectionStateChange(gatt, 8, BluetoothProfile.STATE_DISCONNECTED));
    }

    private static void put(byte[] frame, int at, double fraction) {
        int v = (int) Math.round(fraction * 32768);
        v = Math.max(-32768, Math.min(32767, v));
        frame[at] = (byte) v;
        frame[at + 1] = (byte) (v >> 8);
    }

    private void accept(String mac, BluetoothGatt gatt) {
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic chr = new BluetoothGattCharacteristic(NOTIFY,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        chr.addDescriptor(new BluetoothGattDescriptor(CCC,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(chr);
        service.addCharacteristic(new BluetoothGattCharacteristic(WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        ShadowBluetoothGatt shadow = Shadow.extract(gatt);
        shadow.addDiscoverableService(service);
        shadow.allowCharacteristicNotification(chr);
        links.put(mac, gatt);
        radio.post(() -> shadow.getGattCallback().onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED));
    }
}
