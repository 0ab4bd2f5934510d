/*
 * Drives OnMutiClickListener with synthetic down/up touch pairs and the paused main looper, to
 * tell one tap from two. A single tap is reported only once the double-tap timeout has passed on
 * the looper clock. Two taps in a row produce one double click and no single click. The clicks
 * list is an instance field, and JUnit makes a new instance per test, so each test starts with it
 * empty.
 */
package com.daldaro.commlibrary.listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class OnMutiClickListenerTest {

    private final List<String> clicks = new ArrayList<>();

    /** As VideoTestActivity's video frame uses it: one tap plays/pauses, two quick taps go full screen. */
    private final OnMutiClickListener listener = new OnMutiClickListener() {
        // Each override calls super before recording, so the listener's own handling still runs.
        @Override public void doubleClick() { super.doubleClick(); clicks.add("double"); }
        @Override public void oneClick() { super.oneClick(); clicks.add("one"); }
    };

    private boolean tap(View view) {
        // Down and up share one timestamp and position 0,0, making a tap of zero length.
        long t = SystemClock.uptimeMillis();
        listener.onTouch(view, MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        return listener.onTouch(view, MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    @Test
    public void oneTapIsAOneClickAfterTheDoubleTapTimeout() {
        View view = new View(RuntimeEnvironment.getApplication());
        assertFalse(tap(view)); // the touch is not consumed, so the view's own click still fires
        assertEquals(List.of(), clicks);
        // The single click is held back until the double-tap timeout elapses on the looper clock,
        // and only then fires.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout()));
        assertEquals(List.of("one"), clicks);
    }

    @Test
    public void twoQuickTapsAreOneDoubleClick() {
        View view = new View(RuntimeEnvironment.getApplication());
        tap(view);
        tap(view);
        // A full second is past the double-tap timeout, so a pending single click would have fired
        // by now; the list shows none did.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(List.of("double"), clicks);
    }
}
