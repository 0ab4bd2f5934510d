/*
 * Uses TrainSession's training setup to do three reps with the shank sensor, then drops that
 * sensor. The test checks that the reconnect tip appears and that the saved group records three
 * reps.
 */
package com.daldaro.health.activity;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.TextView;

import com.daldaro.biz.ui.dialog.TipDialog;
import com.taldanor.health.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A sensor dropping in the middle of a group. */
@RunWith(RobolectricTestRunner.class)
public class TrainActivityDisconnectTest extends TrainSession {
    @Test
    public void theRepsDoneAreSavedAndTheTipAsksToReconnect() throws Exception {
        TrainActivity train = openTraining();
        // Each rep moves the shank angle to 130 and back to 30; tvTarget reads done/goal, so three
        // reps give 3/10.
        for (int rep = 1; rep <= 3; rep++) {
            shank(sensors, 130);
            shank(sensors, 30);
        }
        until(() -> text(train, R.id.tvTarget).equals("3/10"));

        WearSteps.dropSensor(sensors, SHANK); // the reps saved, a group left: the group dialog may show over the tip
        // Searches every shown dialog rather than the latest, since another dialog may sit on top;
        // orElseThrow fails the test if no TipDialog was shown.
        Dialog tip = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof TipDialog).findFirst().orElseThrow();
        assertEquals("检测到设备已断开，请重新连接", ((TextView) tip.findViewById(R.id.tvContent)).getText().toString());
        // The save goes out after the drop, so the test waits for it in the backend's request log
        // before reading the group.
        until(() -> standIn.requests().stream().anyMatch(r -> r.contains("taskResult/save")));
        assertEquals(3, firstSavedGroup().get("exerciseCount").getAsInt());
    }
}
