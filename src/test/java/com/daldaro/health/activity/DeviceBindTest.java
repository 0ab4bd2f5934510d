package com.daldaro.health.activity;

import static com.daldaro.health.login.LoginSteps.laidOut;
import static com.daldaro.health.login.LoginSteps.nextStarted;
import static com.daldaro.health.login.LoginSteps.until;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
        explain.findViewById(R.id.next_step_tv).performClick();
        DeviceConnectActivity connect = Robolectric.buildActivity(DeviceConnectActivity.class, nextStarted()).setup().get();
        RecyclerView list = connect.findViewById(R.id.device_connect_rv);
        until(() -> {
            sensors.advertise();
            return list.getAdapter().getItemCount() == 2; // the pair and the footer
        });
        TextView state = laidOut(list).getChildAt(0).findViewById(R.id.device_connect_state_tv);
        assertEquals("P1", ((TextView) list.getChildAt(0).findViewById(R.id.device_connect_name_tv)).getText().toString());
        state.performClick();
        until(connect::isFinishing);

        assertArrayEquals(BLEUtils.hexToBytes("ff aa 03 07 00"), sensors.command(MAC1));
        assertArrayEquals(BLEUtils.hexToBytes("ff aa 03 07 00"), sensors.command(MAC2));
        assertEquals(java.util.Arrays.asList(MAC1, MAC2), WearSteps.boundMacs(backend.get(), patient));
    }
}
