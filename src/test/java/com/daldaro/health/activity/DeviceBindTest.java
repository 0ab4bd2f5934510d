/*
 * Binds a pair through the add-device path. It uses a signed-in patient, a pair registered as P1,
 * and both sensors started. It then taps the explain page's next step with fromType form_home.
 * After WearSteps connects the found pair, each sensor must have received the same command bytes,
 * and the backend must list both MACs bound to the patient, in order.
 */
package com.daldaro.health.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import com.daldaro.bluetooth.utils.BLEUtils;
import com.daldaro.health.login.LoginSteps;
import com.daldaro.health.sensor.SensorStandIn;
import com.google.gson.JsonObject;
import com.taldanor.health.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Binding a sensor pair from home's "add device", against the backend and sensor stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class DeviceBindTest {
    private static final String MAC1 = "C4:7F:51:00:00:01", MAC2 = "C4:7F:51:00:00:02";
    @Rule public final LoginSteps.Backend backend = new LoginSteps.Backend();

    @Test
    public void bindsBothSensorsOfTheFoundPairToThePatient() throws Exception {
        JsonObject patient = WearSteps.signedInPatient(backend.get(), "13700002222");
        backend.get().registerDevices("P1", MAC1, MAC2);
        SensorStandIn sensors = SensorStandIn.start(MAC1, MAC2);

        DeviceConnectExplainActivity explain = Robolectric.buildActivity(DeviceConnectExplainActivity.class,
                new Intent().putExtra("fromType", "form_home")).setup().get();
        // The tap starts the search that connectFoundPair then completes against the running
        // sensors.
        explain.findViewById(R.id.next_step_tv).performClick();
        assertEquals("P1", WearSteps.connectFoundPair(sensors));

        // command gives the bytes written to that sensor, compared byte for byte with the hex
        // string parsed by BLEUtils.
        assertArrayEquals(BLEUtils.hexToBytes("ff aa 03 07 00"), sensors.command(MAC1));
        assertArrayEquals(BLEUtils.hexToBytes("ff aa 03 07 00"), sensors.command(MAC2));
        assertEquals(java.util.Arrays.asList(MAC1, MAC2), WearSteps.boundMacs(backend.get(), patient));
    }
}
