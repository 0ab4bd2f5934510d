/*
 * Runs a full two-group day in one TrainActivity. The first rep is held at 130 for 1.3 s and
 * counts as standard, and quick reps then finish the group of ten. The group's save is checked in
 * the backend before the dialog's skip button starts the second group. The leg figure's frame is
 * checked to follow the knee angle, and the second group's ten reps end in the summary dialog.
 */
package com.daldaro.health.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.daldaro.health.action.ActionInterface2;
import com.daldaro.health.view.TrainOverBottomDialog;
import com.google.gson.JsonObject;
import com.taldanor.health.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The day's training in one session: reps counted from the sensors' angles, the group saved, the next group from its dialog. */
@RunWith(RobolectricTestRunner.class)
public class TrainActivityTest extends TrainSession {
    @Test
    public void aSessionFedWithAnglesCountsAndSavesBothGroups() throws Exception {
        TrainActivity train = openTraining();
        long bent = System.currentTimeMillis(); // the first rep held past CompleteHoldingDuration (1 s): a standard one
        while (System.currentTimeMillis() - bent < 1300) shank(sensors, 130);
        assertEquals(R.drawable.k3_000100, ((ActionInterface2) train.legAction).getResourceId()); // the figure's frame follows the knee
        shank(sensors, 30);
        until(() -> text(train, R.id.tvTarget).equals("1/10"));
        assertEquals("1", text(train, R.id.tvOkCount));
        // Back at 30, the figure returns to its starting frame.
        assertEquals(R.drawable.k3_000000, ((ActionInterface2) train.legAction).getResourceId());
        tenQuickReps(sensors, 2);
        until(() -> ShadowDialog.getLatestDialog() instanceof TrainOverBottomDialog); // the group saved, one left: the group dialog

        JsonObject group = firstSavedGroup();
        assertEquals(10, group.get("exerciseCount").getAsInt());
        // Only the held first rep is standard, so 10 reps are counted and 1 is standard.
        assertEquals(1, group.get("standardCount").getAsInt());
        Dialog over = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) over.findViewById(R.id.tvRight)).getText().toString().startsWith("开始下组训练")); // after the rest
        Thread.sleep(1000); // the page drops the sensor's answers for a second after a group's last rep
        over.findViewById(R.id.tvJump).performClick(); // the rest skipped: the next group starts
        // Skipping the rest moves to group 2 of 2 and resets the rep count to 0/10.
        assertEquals("2/2 组", text(train, R.id.tvGroup));
        assertEquals("0/10", text(train, R.id.tvTarget));
        straightKnee();
        tenQuickReps(sensors, 1);
        // The new dialog must differ from over, the first group's dialog, which stays the latest
        // until the second save.
        until(() -> ShadowDialog.getLatestDialog() instanceof TrainOverBottomDialog && ShadowDialog.getLatestDialog() != over); // saved: the day is done
        assertEquals("查看今日小结", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvRight)).getText().toString());
    }
}
