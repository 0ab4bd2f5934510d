/*
 * Opens the wear guide with both sensors connected, cuts MAC1's link, and checks the tip's text
 * and that BluetoothManager counts one connection. Tapping the tip's confirm starts a reconnect.
 * The sensors then advertise on every wait pass until the success toast shows, and the count is
 * back to two.
 */
package com.daldaro.health.activity;

import static com.daldaro.health.activity.WearSteps.MAC1;
import static com.daldaro.health.activity.WearSteps.MAC2;
import static com.daldaro.health.login.LoginSteps.until;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.TextView;

import com.daldaro.bluetooth.BluetoothManager;
import com.daldaro.health.login.LoginSteps;
import com.daldaro.health.sensor.SensorStandIn;
import com.taldanor.health.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A sensor dropping its link on the wear guide: the guide says so and reconnects through WearUtils. */
@RunWith(RobolectricTestRunner.class)
public class WearGuideDisconnectTest {
    @Rule public final LoginSteps.Backend backend = new LoginSteps.Backend();

    @Test
    public void aDroppedSensorIsReportedAndReconnectedOnRetry() throws Exception {
        SensorStandIn sensors = SensorStandIn.start(MAC1, MAC2);
        DeviceWearExplainActivity guide = WearSteps.openWearGuide(backend.get(), sensors);

        Dialog tip = WearSteps.dropSensor(sensors, MAC1);
        assertEquals("检测到设备已断开，请重新连接", ((TextView) tip.findViewById(R.id.tvContent)).getText().toString());
        // Only MAC2 is still linked.
        assertEquals(1, BluetoothManager.getInstance(guide).getConnectedSize());

        tip.findViewById(R.id.tvSure).performClick();
        until(() -> {
            // Advertising inside the wait keeps the sensors visible for as long as the reconnect
            // scan runs.
            sensors.advertise();
            // The instanceof check stops the cast from throwing when the latest toast's view is
            // not a TextView.
            return ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast().getView() instanceof TextView
                    && "连接成功".contentEquals(((TextView) ShadowToast.getLatestToast().getView()).getText());
        });
        assertEquals(2, BluetoothManager.getInstance(guide).getConnectedSize());
    }
}
