/*
 * Cuts MAC1 on the wear guide, confirms the tip, and lets the reconnect scan end while no sensor
 * advertises. It then expects the failure toast and a NoDeviceActivity started for a result, and
 * builds that page from the started intent. It taps search again and hands the page's result back
 * to the guide with receiveResult. After that the sensors advertise until the success toast shows,
 * and both count as connected again.
 */
package com.daldaro.health.activity;

import static com.daldaro.health.activity.WearSteps.MAC1;
import static com.daldaro.health.activity.WearSteps.MAC2;
import static com.daldaro.health.login.LoginSteps.nextStarted;
import static com.daldaro.health.login.LoginSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.daldaro.bluetooth.BluetoothManager;
import com.daldaro.health.login.LoginSteps;
import com.daldaro.health.sensor.SensorStandIn;
import com.taldanor.health.R;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A reconnect through WearUtils that finds no sensor before the scan ends: NoDeviceActivity, whose "search again" retries. */
@RunWith(RobolectricTestRunner.class)
public class WearGuideNoSensorTest {
    @Rule public final LoginSteps.Backend backend = new LoginSteps.Backend();

    private static String toastText() {
        // Returns an empty string when no toast has shown yet, so the comparisons never meet null;
        // the cast needs the toast's view to be a TextView.
        return ShadowToast.getLatestToast() == null ? "" : ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    @Test
    public void noSensorInTheScanOpensNoDeviceAndSearchAgainReconnects() throws Exception {
        SensorStandIn sensors = SensorStandIn.start(MAC1, MAC2);
        DeviceWearExplainActivity guide = WearSteps.openWearGuide(backend.get(), sensors);
        // advertise is not called at this point, so nothing answers the scan that the confirm
        // starts.
        WearSteps.dropSensor(sensors, MAC1).findViewById(R.id.tvSure).performClick();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16)); // the scan ends: nothing advertised
        assertEquals("连接失败", toastText());
        Intent noDevice = nextStarted();
        assertEquals(NoDeviceActivity.class.getName(), noDevice.getComponent().getClassName());
        // The extra is true, and the guide gets the page's answer through the result handed back
        // below.
        assertTrue(noDevice.getBooleanExtra("isNeedResult", false));

        NoDeviceActivity page = Robolectric.buildActivity(NoDeviceActivity.class, noDevice).setup().get();
        page.findViewById(R.id.tv_search_again).performClick();
        // The request intent is the one the guide started, which lets the shadow match it to its
        // request code; the data is whatever search again set as the page's result.
        shadowOf(guide).receiveResult(noDevice, Activity.RESULT_OK, shadowOf(page).getResultIntent());
        until(() -> {
            sensors.advertise();
            return "连接成功".equals(toastText());
        });
        // Two again: MAC1 has rejoined alongside MAC2.
        assertEquals(2, BluetoothManager.getInstance(guide).getConnectedSize());
    }
}
