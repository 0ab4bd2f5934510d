/*
 * Does one rep that touches 130 only briefly and then stays at 80 for 1.3 s before returning to
 * 30; it must count towards tvTarget but not towards tvOkCount.
 */
package com.daldaro.health.activity;

import static org.junit.Assert.assertEquals;

import com.taldanor.health.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A rep's hold: only the time the knee stays at the target counts towards CompleteHoldingDuration. */
@RunWith(RobolectricTestRunner.class)
public class TrainActivityHoldTest extends TrainSession {
    @Test
    public void timeSpentBelowTheTargetIsNoHold() throws Exception {
        TrainActivity train = openTraining();
        shank(sensors, 130); // the target reached for a moment
        long back = System.currentTimeMillis(); // then bent less than the target for longer than CompleteHoldingDuration
        while (System.currentTimeMillis() - back < 1300) shank(sensors, 80);
        shank(sensors, 30);
        until(() -> text(train, R.id.tvTarget).equals("1/10"));
        assertEquals("0", text(train, R.id.tvOkCount)); // counted, not standard
    }
}
