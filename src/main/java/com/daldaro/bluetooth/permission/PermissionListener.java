/*
 * onGranted when every requested permission is held; otherwise onDenied with the missing ones.
 */
package com.daldaro.bluetooth.permission;

import java.util.List;

/**
 * Result of PermissionRequest.requestRuntimePermission.
 */
public interface PermissionListener {
    void onGranted();

    void onDenied(List<String> deniedPermissions);
}
