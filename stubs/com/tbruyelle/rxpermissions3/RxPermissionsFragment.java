// Stand-in for the RxPermissions library (com.github.tbruyelle:rxpermissions), which is not served.
package com.tbruyelle.rxpermissions3;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.subjects.ReplaySubject;

/** Headless fragment that asks the system for permissions and hands each answer to its subject. */
public class RxPermissionsFragment extends Fragment {
    static final int PERMISSIONS_REQUEST_CODE = 42;

    final Map<String, ReplaySubject<Permission>> subjects = new HashMap<>();
    boolean logging;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != PERMISSIONS_REQUEST_CODE) {
            return;
        }
        for (int i = 0; i < permissions.length; i++) {
            // The library logs an error when no subject waits for a permission; this stub skips
            // that permission silently.
            ReplaySubject<Permission> subject = subjects.remove(permissions[i]);
            if (subject == null) {
                continue;
            }
            boolean granted = i < grantResults.length && grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED;
            if (logging) {
                Log.d(RxPermissions.TAG, "onRequestPermissionsResult " + permissions[i] + " granted=" + granted);
            }
            subject.onNext(new Permission(permissions[i], granted, shouldShowRequestPermissionRationale(permissions[i])));
            subject.onComplete();
        }
    }
}
