/*
 * Checks the permissions and location services a BLE scan depends on, and reports the result
 * through a callback within the same call. Both methods only show the prompt. The user's answer
 * reaches the calling Activity's onRequestPermissionsResult under REQUEST_CODE, after which the
 * caller can check again.
 */
package com.daldaro.bluetooth.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission and location-service checks that BLE scanning needs.
 */
public class PermissionRequest {
    public static final int REQUEST_CODE = 0x0B1E;

    public interface RequestCallBackListener {
        void onSuccess();

        void onFaile();
    }

    /**
     * Reports onGranted when every permission is held; otherwise asks for the missing ones (when
     * the context is an Activity) and reports them through onDenied.
     */
    public void requestRuntimePermission(Context context, String[] permissions, PermissionListener listener) {
        // The listener hears the state at call time: onDenied comes right after the prompt is
        // shown, before the user answers.
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            listener.onGranted();
            return;
        }
        // A non-Activity context cannot show the prompt, so the missing permissions are only
        // reported.
        if (context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context, denied.toArray(new String[0]), REQUEST_CODE);
        }
        listener.onDenied(denied);
    }

    /**
     * Succeeds when location permission is held and a location provider is on; otherwise asks for
     * the permission or opens the location settings, and fails.
     */
    public static void requestLocationManager(Activity activity, RequestCallBackListener listener) {
        String[] location = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        // Only fine location is checked, but both location permissions are requested.
        if (ContextCompat.checkSelfPermission(activity, location[0]) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, location, REQUEST_CODE);
            listener.onFaile();
            return;
        }
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // A null LocationManager counts as enabled. When the GPS and network providers are both
        // off, the location settings open and the call fails.
        if (manager != null && !manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                && !manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            listener.onFaile();
            return;
        }
        listener.onSuccess();
    }
}
