/*
 * Drives RxPermissionsUtil.requestPermission on a real Robolectric activity and logs each callback
 * as "has" or "no" in a shared list. One case grants CAMERA beforehand and expects an immediate
 * "has" with no system request. The other lets the request go out and answers it with a denial
 * through onRequestPermissionsResult. It then follows the explanatory dialog's OK button to the
 * app-details settings screen.
 */
package com.daldaro.ptbasicres.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.daldaro.widget.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Asking for a permission as the photo screens do, and the way to the settings page on a refusal. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // a plain Application: the test sets up what it uses
public class RxPermissionsUtilTest {
    /**
     * JUnit builds a new instance for every test, so this list starts empty each time, and the
     * order of its entries is the order of the callbacks.
     */
    private final List<String> calls = new ArrayList<>();
    private final RxPermissionsUtil.CallBackRxPermission callback = new RxPermissionsUtil.CallBackRxPermission() {
        @Override
        public void hasPermission() {
            calls.add("has");
        }

        @Override
        public void noPermission() {
            calls.add("no");
        }
    };

    @Test
    public void grantedPermissionIsReportedWithoutAsking() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The grant is made on the application shadow before the call, so the permission is
        // already held; getLastRequestedPermission staying null proves that no request went out.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);

        new RxPermissionsUtil().requestPermission(activity, callback, "需要相机权限", Manifest.permission.CAMERA);

        assertEquals(List.of("has"), calls);
        assertEquals(null, shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void refusalReportsNoPermissionAndOffersTheSettingsPage() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        new RxPermissionsUtil().requestPermission(activity, callback, "需要相机权限", Manifest.permission.CAMERA);
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(List.of(Manifest.permission.CAMERA), List.of(asked.requestedPermissions));
        // Nothing is reported while the request is still waiting for the system's answer.
        assertTrue(calls.isEmpty());

        // Reuses the recorded request code and permission array, so the denial matches the request
        // the util actually made.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        // Lets any work that the result handling posted to the main thread run before the callback
        // and the dialog are checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("no"), calls);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // btn_ok comes from the widget library's R and is the dialog's confirm button.
        dialog.findViewById(R.id.btn_ok).performClick();
        // The settings page is launched for a result, so it appears in the for-result queue rather
        // than in getNextStartedActivity.
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        // The data is "package:" followed by this app's own package name, so settings opens on
        // this app's details page.
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());
        // A refusal leaves the screen open rather than finishing it.
        assertFalse(activity.isFinishing());
    }
}
