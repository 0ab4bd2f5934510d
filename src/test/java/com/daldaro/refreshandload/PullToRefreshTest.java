/*
 * Drives PullToRefFrameLayout with made-up touch streams around one 480x800 TextView and records
 * each onRefreshBegin call. drag sends a DOWN, ten evenly spaced MOVEs and an UP along one x
 * position. settle moves the main looper clock on by 1.5 seconds so that spring-back animations
 * finish. content.getTop shows how far the content is currently pulled down.
 */
package com.daldaro.refreshandload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.daldaro.refreshandload.refresh.OnDefaultRefreshListener;
import com.daldaro.refreshandload.refresh.PtrFrameLayout;
import com.daldaro.refreshandload.refresh.widget.PullToRefFrameLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // a plain Application: the test sets up what it uses
public class PullToRefreshTest {
    private PullToRefFrameLayout layout;
    private TextView content;
    private final List<String> refreshes = new ArrayList<>();

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        layout = new PullToRefFrameLayout(activity);
        content = new TextView(activity);
        content.setText("list");
        layout.addView(content, 480, 800);
        layout.setOnRefreshListener(new OnDefaultRefreshListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                refreshes.add("refresh");
            }
        });
        activity.setContentView(layout);
        // Runs the pending layout so the header has a measured size; the first test requires
        // getOffsetToRefresh to be above zero.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void drag(float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            // For example, a drag from 100 to 400 moves 30 px per step and ends exactly at toY on
            // step ten.
            float y = fromY + (toY - fromY) * i / 10;
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        // The UP comes at 120 ms, after the last MOVE at 100 ms, so the events stay in time order.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 100, toY, 0));
    }

    private void settle() {
        // idleFor advances the looper's fake clock and runs any delayed animation frames that fall
        // within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
    }

    @Test
    public void aPullPastTheHeaderStartsOneRefreshThatCompletesBackToTheTop() {
        int header = layout.getOffsetToRefresh();
        assertTrue("header measured: " + header, header > 0);

        // Pulling to three times the refresh offset goes well past the threshold, so exactly one
        // refresh starts while the finger is still down.
        drag(100, 100 + header * 3);
        assertEquals(List.of("refresh"), refreshes);
        assertTrue(layout.isRefreshing());
        assertTrue(content.getTop() > 0);

        // The content goes back to the top only after onRefreshComplete has been called and the
        // animation has settled.
        layout.onRefreshComplete();
        settle();
        assertFalse(layout.isRefreshing());
        assertEquals(0, content.getTop());
    }

    @Test
    public void aShortPullSpringsBackWithoutRefreshing() {
        // Half the refresh offset stays below the threshold, so releasing springs back and never
        // calls the listener.
        drag(100, 100 + layout.getOffsetToRefresh() / 2);
        settle();
        assertEquals(List.of(), refreshes);
        assertFalse(layout.isRefreshing());
        assertEquals(0, content.getTop());
    }

    @Test
    public void thePullStopsAtTheMaximumOffset() {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 0, 0));
        // A single 790 px move from y 0 leaves the content at only 360, so the pull is capped
        // there.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 790, 0));
        assertEquals(360, content.getTop());
    }
}
