/*
 * Reaches the day's last group by saving the first group straight to the backend before training
 * opens, then does ten quick reps in the second group. The test checks that this save leads to an
 * exeTrigger request and the summary dialog. It also checks that the page's video button starts
 * TrainingVideoActivity.
 */
package com.daldaro.health.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.daldaro.extlib.config.UserMgr;
import com.daldaro.health.login.LoginSteps;
import com.daldaro.health.view.TrainOverBottomDialog;
import com.taldanor.health.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The day's last group, the first saved earlier the same day: the session ends in the summary. */
@RunWith(RobolectricTestRunner.class)
public class TrainActivityLastGroupTest extends TrainSession {
    @Test
    public void theDaysLastGroupTheSameDayEndsInTheSummary() throws Exception {
        // The guide opens before the save, and training opens from it afterwards, so the first
        // group is already on record when TrainActivity loads.
        DeviceWearExplainActivity guide = WearSteps.openWearGuide(standIn, sensors);
        // A complete first group for the current patient: 10 reps, all 10 standard, exerciseTime
        // 60.
        post("orthocloud-ai-recovery/taskResult/save", "{\"patientId\":\"" + UserMgr.INSTANCE.getCurrentPatientId()
                + "\",\"exercisesSetResults\":[{\"setIndex\":1,\"exerciseCount\":10,\"standardCount\":10,\"exerciseTime\":60}]}");
        TrainActivity train = openTraining(guide); // the first group done earlier today: the second one opens
        tenQuickReps(sensors, 1);

        until(() -> ShadowDialog.getLatestDialog() instanceof TrainOverBottomDialog); // saved: the day is done (3), exeTrigger, the summary
        assertTrue(standIn.requests().stream().anyMatch(r -> r.contains("task/exeTrigger")));
        TextView right = ShadowDialog.getLatestDialog().findViewById(R.id.tvRight);
        assertEquals("查看今日小结", right.getText().toString());
        assertTrue(train.findViewById(R.id.linear_video).isShown()); // the task's video button, for getDetail's videoUrl
        train.findViewById(R.id.linear_video).performClick();
        // nextStarted pops the next activity the app started, which must be the video page.
        assertEquals(TrainingVideoActivity.class.getName(), LoginSteps.nextStarted().getComponent().getClassName());
    }
}
