/*
 * Covers changing a device. A patient is already bound to one pair, and a second pair is
 * registered under another group code with only its sensors powered. ChangeDeviceActivity is then
 * opened and its entry tapped. WearSteps drives the search and connection, and the test checks
 * that the backend now lists exactly the new MACs for that patient.
 */
package com.daldaro.health.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.daldaro.health.login.LoginSteps;
import com.daldaro.health.sensor.SensorStandIn;
import com.google.gson.JsonObject;
import com.taldanor.health.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** Changing the sensor pair from home's device entry: a new pair found and bound in place of the old one. */
@RunWith(RobolectricTestRunner.class)
public class ChangeDeviceTest {
    /**
     * The old and new MACs differ only in their last byte.
     */
    private static final String OLD1 = "C4:7F:51:00:00:01", OLD2 = "C4:7F:51:00:00:02";
    private static final String NEW1 = "C4:7F:51:00:00:03", NEW2 = "C4:7F:51:00:00:04";
    @Rule public final LoginSteps.Backend backend = new LoginSteps.Backend();

    @Test
    public void theNewPairReplacesTheBoundOne() throws Exception {
        JsonObject patient = WearSteps.patientWithPair(backend.get(), "13700004444", OLD1, OLD2);
        backend.get().registerDevices("P2", NEW1, NEW2);
        // With the old pair off, the search can only find the new pair, which is why
        // connectFoundPair must report P2.
        SensorStandIn sensors = SensorStandIn.start(NEW1, NEW2); // only the new pair is on

        ChangeDeviceActivity change = Robolectric.buildActivity(ChangeDeviceActivity.class,
                new Intent().putExtra("device_name", "P1")).setup().get();
        change.findViewById(R.id.change_device_parent_rl).performClick();
        assertEquals("P2", WearSteps.connectFoundPair(sensors));

        // An exact list comparison, so any old MAC still bound to the patient fails the test.
        assertEquals(Arrays.asList(NEW1, NEW2), WearSteps.boundMacs(backend.get(), patient));
    }
}
