/*
 * Base for the training-session tests. Each test signs in through LoginSteps.Backend, starts
 * SensorStandIn with a thigh and a shank sensor, and drives TrainActivity by sending angles and
 * then running the main looper. openTraining goes through WearSteps.openWearGuide, taps the
 * guide's start, builds the TrainActivity that was started, waits for the 0/10 target and leaves
 * the knee straight. tenQuickReps then counts reps by bending and straightening the shank. All
 * helpers share the backend, the sensor set and the main looper, so every send must be followed by
 * idling the looper before the page can react.
 */
package com.daldaro.health.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.daldaro.health.login.LoginSteps;
import com.daldaro.health.sensor.SensorStandIn;
import com.daldaro.extlib.config.UserMgr;
import com.google.gson.JsonObject;
import com.taldanor.health.R;

import backend.BackendStandIn;

import org.junit.Before;
import org.junit.Rule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The daily training of a signed-in patient, fed by the two angle sensors (stand-ins) on the thigh and the shank.
 * Each session's test is a class of its own: the app's singletons (the Bluetooth manager, the sensor thread) outlive a test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class TrainSession {
    static final String THIGH = WearSteps.MAC1, SHANK = WearSteps.MAC2; // numbered 1 and 2 in their pair
    @Rule
    public final LoginSteps.Backend backend = new LoginSteps.Backend();
    /**
     * Set in setUp from the rule's backend; post and firstSavedGroup send their requests to it.
     */
    BackendStandIn standIn;
    SensorStandIn sensors;

    @Before
    public void setUp() throws Exception {
        standIn = backend.get();
        sensors = SensorStandIn.start(THIGH, SHANK);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(20, 0)); // the placeholder clips
    }

    /** Runs the main looper (and lets the sensor thread answer) until the condition holds. */
    static void until(BooleanSupplier done) throws InterruptedException {
        // The ten seconds are real time, not looper time: each pass advances the looper 50 ms and
        // sleeps at least 10 ms, so at most about a thousand passes run, which is up to 50 s of
        // looper time.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            // Checked only while the condition is still false, so a condition that already holds
            // returns at once without idling.
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // The real sleep gives the sensor thread time to post its answer before the next idle.
            Thread.sleep(10);
        }
    }

    /** The shank sensor at cx degrees from gravity while the thigh stays at 30: 30 is a straight knee, 130 bent by 100. */
    static void shank(SensorStandIn sensors, double cx) throws InterruptedException {
        // For cx 130 the sample is (130, 40, 90); for cx 30 it is (30, 60, 90), the same sample
        // straightKnee sends for the thigh.
        sensors.sendAngles(SHANK, cx, Math.abs(90 - cx), 90); // the long axis at cx from gravity, in the x-y plane
        // The looper is idled both before and after the real wait, so the work from the send runs
        // and so does the sensor thread's reply.
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(20); // the sensor thread answers the main handler
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(TrainActivity activity, int id) {
        // Throws ClassCastException if the view with that id is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    JsonObject post(String path, String json) throws Exception {
        return WearSteps.post(standIn, path, json);
    }

    /** The day's first group the server holds (a TrainResult), as getDetail lists it. */
    JsonObject firstSavedGroup() throws Exception {
        // Reads the taskPatientId of the user held by UserMgr, so a sign-in must come first;
        // get(0) throws when the server holds no group yet.
        return post("orthocloud-ai-recovery/task/getDetail", "{\"taskPatientId\":\"" + UserMgr.INSTANCE.getUser().getTaskPatientId() + "\"}")
                .getAsJsonObject("data").getAsJsonArray("exercisesResultList").get(0).getAsJsonObject();
    }

    /** Through the wear guide's start (the day's task, its rule, the devices the server lists); a straight knee. */
    TrainActivity openTraining() throws Exception {
        return openTraining(WearSteps.openWearGuide(standIn, sensors));
    }

    TrainActivity openTraining(DeviceWearExplainActivity guide) throws Exception {
        // The click starts TrainActivity, and nextStarted hands back that intent, so the page is
        // built from exactly what the guide sent.
        guide.findViewById(R.id.llStart).performClick();
        TrainActivity train = Robolectric.buildActivity(TrainActivity.class, LoginSteps.nextStarted()).setup().get();
        Thread.sleep(1000); // the page drops the sensor's answers in its first second
        // 0/10 means the task's target of ten has loaded with no rep counted yet.
        until(() -> text(train, R.id.tvTarget).equals("0/10"));
        straightKnee();
        return train;
    }

    /** A straight knee: the sensors ready for a group. */
    void straightKnee() throws InterruptedException {
        // The thigh is sent once because it stays at 30 throughout; the shank then sends five
        // straight samples in a row.
        sensors.sendAngles(THIGH, 30, 60, 90);
        for (int i = 0; i < 5; i++) shank(sensors, 30);
    }

    static void tenQuickReps(SensorStandIn sensors, int from) throws InterruptedException {
        // from is inclusive and counts from 1: from 1 gives ten bend-and-straighten pairs, from 4
        // gives seven.
        for (int rep = from; rep <= 10; rep++) { // bent and straight again at once: counted, not standard
            shank(sensors, 130);
            shank(sensors, 30);
        }
    }

}
