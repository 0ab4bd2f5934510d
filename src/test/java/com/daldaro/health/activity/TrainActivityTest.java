package com.daldaro.health.activity;

import static org.junit.Assert.assertEquals;

import com.daldaro.health.action.ActionInterface2;
import com.google.gson.JsonObject;
import com.taldanor.health.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A group of the day's training: reps counted from the sensors' angles, the group saved. */
@RunWith(RobolectricTestRunner.class)
public class TrainActivityTest extends TrainSession {
    @Test
    public void aSessionFedWithAnglesCountsRepsAndSavesTheGroup() throws Exception {
        TrainActivity train = openTraining();
        long bent = System.currentTimeMillis(); // the first rep held past CompleteHoldingDuration (1 s): a standard one
        while (System.currentTimeMillis() - bent < 1300) shank(sensors, 130);
        assertEquals(R.drawable.k3_000100, ((ActionInterface2) train.legAction).getResourceId()); // the figure's frame follows the knee
        shank(sensors, 30);
        until(() -> text(train, R.id.tvTarget).equals("1/10"));
        assertEquals("1", text(train, R.id.tvOkCount));
        assertEquals(R.drawable.k3_000000, ((ActionInterface2) train.legAction).getResourceId());
        tenQuickReps(sensors, 2);
        until(() -> text(train, R.id.tvGroup).equals("1/2 组")); // the group saved, the next one's rule fetched

        JsonObject group = firstSavedGroup();
        assertEquals(10, group.get("exerciseCount").getAsInt());
        assertEquals(1, group.get("standardCount").getAsInt());
        assertEquals("0/10", text(train, R.id.tvTarget));
    }
}
