package com.daldaro.health.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;

import com.daldaro.bluetooth.BluetoothManager;
import com.daldaro.extlib.http.entity.BaseResponse;
import com.daldaro.extlib.network.AsyncData;
import com.daldaro.health.TrainViewModel;
import com.daldaro.health.action.ActionInterface2;
import com.daldaro.health.entity.DeviceEntity;
import com.daldaro.health.entity.TrainInfo;
import com.daldaro.health.sensor.SensorStandIn;
import com.daldaro.health.utils.WearUtils;
import com.daldaro.ptbasicres.base.WebFrontUtil;
import com.daldaro.health.login.LoginSteps;
import com.google.gson.JsonObject;
import com.taldanor.health.R;

import backend.BackendStandIn;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

/** The daily training of a signed-in patient, fed by the two angle sensors (stand-ins) on the thigh and the shank. */
@RunWith(RobolectricTestRunner.class)
public class TrainActivityTest {
    private static final String PHONE = "13700002222";
    private static final String THIGH = "C4:7F:51:00:01:01";
    private static final String SHANK = "C4:7F:51:00:01:02";
    @Rule
    public final LoginSteps.Backend backend = new LoginSteps.Backend();
    private BackendStandIn standIn;
    private String taskPatientId;

    @Before
    public void setUp() throws Exception {
        standIn = backend.get();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(20, 0)); // the placeholder clips
        taskPatientId = WearSteps.signedInPatient(standIn, PHONE).get("taskPatientId").getAsString();
        standIn.registerDevices("P1", THIGH, SHANK);
    }

    /** Runs the main looper (and lets the sensor thread answer) until the condition holds. */
    private static void until(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    private static DeviceEntity device(String mac, String index, String position) {
        DeviceEntity device = new DeviceEntity();
        device.setMacAddress(mac);
        device.setGroupCode("P1");
        device.setGroupIndex(index);
        device.setPosition(position);
        return device;
    }

    /** The shank sensor at cx degrees from gravity while the thigh stays at 30: 30 is a straight knee, 130 bent by 100. */
    private static void shank(SensorStandIn sensors, double cx) throws InterruptedException {
        sensors.sendAngles(SHANK, cx, Math.abs(90 - cx), 90); // the long axis at cx from gravity, in the x-y plane
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(20); // the sensor thread answers the main handler
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(TrainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** As the wear guide opens it: the task fetched, the pair connected, TrainActivity started with the devices; a straight knee. */
    private TrainActivity openTraining(SensorStandIn sensors) throws Exception {
        FragmentActivity guide = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HashMap<String, Object> params = WebFrontUtil.INSTANCE.getBaseParam();
        params.put("taskPatientId", taskPatientId);
        LiveData<AsyncData> detail = new TrainViewModel().getDetail(params);
        until(() -> detail.getValue() != null && detail.getValue().getState() == AsyncData.STATE_RESPONSE);
        BluetoothManager.getInstance(guide).setTrainInfo(((BaseResponse<TrainInfo>) detail.getValue().getData()).getData());
        ArrayList<DeviceEntity> devices = new ArrayList<>();
        devices.add(device(THIGH, "1", "thigh"));
        devices.add(device(SHANK, "2", "shank"));
        WearUtils.INSTANCE.setData(Long.parseLong(taskPatientId), devices);
        WearUtils.INSTANCE.onCloseDevice(guide);
        shadowOf(Looper.getMainLooper()).idle();
        sensors.advertise();
        until(() -> sensors.command(THIGH) != null && sensors.command(SHANK) != null);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrainActivity.class)
                .putExtra("devices", devices).putExtra("taskPatientId", Long.parseLong(taskPatientId));
        TrainActivity train = Robolectric.buildActivity(TrainActivity.class, intent).setup().get();
        Thread.sleep(1000); // the page drops the sensor's answers in its first second
        until(() -> text(train, R.id.tvTarget).equals("0/10"));
        sensors.sendAngles(THIGH, 30, 60, 90);
        for (int i = 0; i < 5; i++) shank(sensors, 30);
        return train;
    }

    @Test
    public void aSessionFedWithAnglesCountsRepsAndSavesTheGroup() throws Exception {
        SensorStandIn sensors = SensorStandIn.start(THIGH, SHANK);
        TrainActivity train = openTraining(sensors);
        long bent = System.currentTimeMillis(); // the first rep held past CompleteHoldingDuration (1 s): a standard one
        while (System.currentTimeMillis() - bent < 1300) shank(sensors, 130);
        assertEquals(R.drawable.k3_000100, ((ActionInterface2) train.legAction).getResourceId()); // the figure's frame follows the knee
        shank(sensors, 30);
        until(() -> text(train, R.id.tvTarget).equals("1/10"));
        assertEquals("1", text(train, R.id.tvOkCount));
        assertEquals(R.drawable.k3_000000, ((ActionInterface2) train.legAction).getResourceId());
        for (int rep = 2; rep <= 10; rep++) { // bent and straight again at once: counted, not standard
            shank(sensors, 130);
            shank(sensors, 30);
        }
        until(() -> text(train, R.id.tvGroup).equals("1/2 组")); // the group saved, the next one's rule fetched

        JsonObject saved = WearSteps.post(standIn, "orthocloud-ai-recovery/task/getDetail", "{\"taskPatientId\":\"" + taskPatientId + "\"}")
                .getAsJsonObject("data").getAsJsonArray("exercisesResultList").get(0).getAsJsonObject();
        JsonObject group = saved.getAsJsonArray("exercisesSetResults").get(0).getAsJsonObject();
        assertEquals("K3", saved.get("exercisesCode").getAsString());
        assertEquals(10, group.get("exerciseCount").getAsInt());
        assertEquals(1, group.get("standardCount").getAsInt());
        assertEquals("0/10", text(train, R.id.tvTarget));
    }
}
