/*
 * Tests BluetoothManager and PermissionRequest on Robolectric's Bluetooth and permission shadows.
 * Scan results are fed to onDeviceFound directly. GATT callbacks are delivered by calling the
 * manager's onServicesDiscovered and onDescriptorWrite with a shadow BluetoothGatt, so no real
 * scan or connection runs. The two manager tests assign the static ApplicationContext fields
 * before getInstance. The permission test grants permissions through the application shadow
 * between two identical requests.
 */
package com.daldaro.bluetooth;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import org.robolectric.RuntimeEnvironment;

import com.daldaro.bluetooth.permission.PermissionListener;
import com.daldaro.bluetooth.permission.PermissionRequest;
import com.daldaro.bluetooth.utils.BLEUtils;
import com.daldaro.health.entity.DeviceGroupEntity;
import com.daldaro.health.entity.DeviceMacEntity;
import com.daldaro.ptbasicres.base.ApplicationContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // a plain Application: the test sets up what it uses
public class BluetoothManagerTest {

    /**
     * Wraps a shadow remote device with the given address and name; every device made here gets
     * the same second constructor argument.
     */
    private BLEDevice device(String mac, String name) {
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
        shadowOf(device).setName(name);
        return new BLEDevice(device, -50);
    }

    /** Only "WT" sensors whose MAC is in the pool are reported, once each, grouped by groupCode. */
    @Test
    public void foundDevicesAreFilteredByNameAndPoolAndGrouped() {
        Application app = RuntimeEnvironment.getApplication();
        // Both static fields are assigned before getInstance so the manager has an application and
        // a context to use.
        ApplicationContext.application = app;
        ApplicationContext.context = app;
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BluetoothManager manager = BluetoothManager.getInstance(activity);
        // Both pool entries share group G1, so the two accepted devices must end up in one group.
        manager.setDevicePool(Arrays.asList(
                new DeviceMacEntity("G1", "00:11:22:33:44:01", "1"),
                new DeviceMacEntity("G1", "00:11:22:33:44:02", "2")));
        List<String> found = new ArrayList<>();
        // Only onDeviceFound records anything; the other callbacks stay empty because this test
        // reports no connection or data.
        manager.addOnDeviceListener(new OnDeviceListener() {
            @Override public void onDeviceFound(BLEDevice device) { found.add(device.getBluetoothDevice().getAddress()); }
            @Override public void onConnecetDevice(DeviceGroupEntity device) { }
            @Override public void onDiscoveryOutTime() { }
            @Override public void onData(BluetoothGatt gatt, BluetoothGattCharacteristic data) { }
            @Override public void onCloseDevice(BLEDevice device) { }
        });

        // Of five reports, only the first report of 01 and the WT report of 02 should be accepted.
        manager.onDeviceFound(device("00:11:22:33:44:01", "WT901BLE"));
        manager.onDeviceFound(device("00:11:22:33:44:01", "WT901BLE")); // duplicate
        manager.onDeviceFound(device("00:11:22:33:44:02", "WT901BLE"));
        manager.onDeviceFound(device("00:11:22:33:44:03", "WT901BLE")); // not in the pool
        manager.onDeviceFound(device("00:11:22:33:44:02", "Phone"));    // not a WT sensor
        // Idling runs anything the manager queued on the main looper before the lists are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("00:11:22:33:44:01", "00:11:22:33:44:02"), found);
        // One group holding both devices: 1 entry with 2 BLEDevices.
        assertEquals(1, manager.getDoubleBleDevices().size());
        assertEquals(2, manager.getDoubleBleDevices().get(0).getBleDevices().size());
    }

    /** The rate command goes to the send characteristic once the notify descriptor write has completed. */
    @Test
    public void rateCommandIsSentToWriteCharacteristicAfterNotificationIsOn() {
        Application app = RuntimeEnvironment.getApplication();
        ApplicationContext.application = app;
        ApplicationContext.context = app;
        BluetoothManager manager = BluetoothManager.getInstance(Robolectric.buildActivity(FragmentActivity.class).setup().get());
        // A primary service under the UUIDs the manager looks up: a notify characteristic carrying
        // the CCC descriptor to read from, and a writable characteristic to send on.
        BluetoothGattService service = new BluetoothGattService(BluetoothManager.UUID_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic read = new BluetoothGattCharacteristic(BluetoothManager.UUID_READ, BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        BluetoothGattDescriptor ccc = new BluetoothGattDescriptor(BLEUtils.UUID_CCC, BluetoothGattDescriptor.PERMISSION_WRITE);
        read.addDescriptor(ccc);
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(BluetoothManager.UUID_WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        service.addCharacteristic(read);
        service.addCharacteristic(write);
        BluetoothGatt gatt = ShadowBluetoothGatt.newInstance(device("00:11:22:33:44:01", "WT901BLE").getBluetoothDevice());
        shadowOf(gatt).setGattCallback(new BluetoothGattCallback() { }); // the test hands the stack's answers to the manager
        shadowOf(gatt).addDiscoverableService(service);
        // Makes the shadow accept a notification request on the read characteristic, which the
        // manager is expected to make during discovery.
        shadowOf(gatt).allowCharacteristicNotification(read);
        // discoverServices makes the added service visible through the gatt before the manager's
        // callback is called.
        gatt.discoverServices();

        // The manager is expected to enable notification and write the descriptor here, but hold
        // the command back.
        manager.onServicesDiscovered(gatt, BluetoothGatt.GATT_SUCCESS);
        assertNull(write.getValue()); // the descriptor write is still pending
        // Reporting the descriptor write as successful is what lets the command go out.
        manager.onDescriptorWrite(gatt, ccc, BluetoothGatt.GATT_SUCCESS);

        // The exact five command bytes must be on the write characteristic. The shadow's last
        // written bytes must match, which shows the write went through the gatt.
        assertArrayEquals(new byte[]{(byte) 0xff, (byte) 0xaa, 0x03, 0x07, 0x00}, write.getValue());
        assertArrayEquals(write.getValue(), shadowOf(gatt).getLatestWrittenBytes());
    }

    /** Runtime permissions: the missing ones are reported; once granted, onGranted is called. */
    @Test
    public void runtimePermissionReportsDeniedThenGranted() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        List<String> denied = new ArrayList<>();
        boolean[] granted = {false};
        PermissionListener listener = new PermissionListener() {
            @Override public void onGranted() { granted[0] = true; }
            @Override public void onDenied(List<String> d) { denied.addAll(d); }
        };
        // Nothing is granted yet, so both location permissions come back in the denied list, in
        // request order.
        new PermissionRequest().requestRuntimePermission(activity, perms, listener);
        assertEquals(Arrays.asList(perms), denied);

        // Granting through the application shadow lets the second, identical request succeed and
        // call onGranted.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(perms);
        new PermissionRequest().requestRuntimePermission(activity, perms, listener);
        assertTrue(granted[0]);
    }
}
