/*
 * Checks how BadgeUtil combines unread counts of each type into the launcher badge. Every
 * broadcast Intent's "badge_count" extra is read as one value the badge showed, in order.
 */
package com.daldaro.biz;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // a plain Application: the test sets up what it uses
public class BadgeUtilTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Work BadgeUtil puts on the io scheduler runs at once on the calling thread, so the
        // broadcasts exist when the assertions read them.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // The counts are static fields, so each test starts from a cleared badge. The broadcast
        // that clearing sends is then discarded so it is not counted.
        BadgeUtil.removeBadgeCount(app);
        shadowOf(app).clearBroadcastIntents();
    }

    @After
    public void tearDown() {
        // Restores the real io scheduler so other tests are not affected.
        RxJavaPlugins.reset();
    }

    private List<Integer> shownCounts() {
        List<Integer> counts = new ArrayList<>();
        for (Intent i : shadowOf(app).getBroadcastIntents()) {
            // -1 marks a broadcast that carries no count.
            counts.add(i.getIntExtra("badge_count", -1));
        }
        return counts;
    }

    /** Push and IM: IM counts add up, the pre-consultation count replaces, the icon shows their sum. */
    @Test
    public void imCountsAddUpAndTheIconShowsImPlusPreConsultation() {
        BadgeUtil.setBadgeCount(app, 2, BadgeUtil.BADGETYPE_IM);
        BadgeUtil.setBadgeCount(app, 3, BadgeUtil.BADGETYPE_IM);
        BadgeUtil.setBadgeCount(app, 4, BadgeUtil.BADGE_TYPE_PRE_CONSULTATION);
        BadgeUtil.setBadgeCount(app, 1, BadgeUtil.BADGE_TYPE_PRE_CONSULTATION);
        // Worked: IM 2 shows 2, and IM 3 adds to 5. Pre-consultation 4 shows 5 + 4 = 9, and
        // pre-consultation 1 replaces the 4 to show 5 + 1 = 6.
        assertEquals(List.of(2, 5, 9, 6), shownCounts());
        assertEquals(5, BadgeUtil.IM_COUNT);
    }

    /** Education counts are never shown: with nothing else to show the badge is cleared. */
    @Test
    public void educationAloneClearsTheBadge() {
        BadgeUtil.setBadgeCount(app, 7, BadgeUtil.BADGETYPE_EDUCATION);
        // The education count is neither kept nor shown, so the only broadcast carries 0.
        assertEquals(List.of(0), shownCounts());
        assertEquals(0, BadgeUtil.EDUCATION_COUNT);
    }
}
