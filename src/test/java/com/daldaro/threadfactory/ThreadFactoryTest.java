/*
 * Checks two ThreadFactory.INSTANCE helpers against Robolectric's main looper, which runs posted
 * work only when the test idles it. postDelayedUI must run a task after its delay only if the
 * activity it was given is still alive. postUi must hand work from another thread to the main
 * thread rather than run it in place.
 */
package com.daldaro.threadfactory;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.activity.ComponentActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ThreadFactoryTest {

    /** SingleQuestionAnswerActivity.autoNextPage: the delayed step is dropped if the screen is gone. */
    @Test
    public void delayedUiWorkIsDroppedWhenTheScreenIsDestroyed() {
        List<String> ran = new ArrayList<>();
        ActivityController<ComponentActivity> open = Robolectric.buildActivity(ComponentActivity.class).setup();
        ActivityController<ComponentActivity> closed = Robolectric.buildActivity(ComponentActivity.class).setup();
        ThreadFactory.INSTANCE.postDelayedUI(open.get(), () -> ran.add("open"), 500L);
        ThreadFactory.INSTANCE.postDelayedUI(closed.get(), () -> ran.add("closed"), 500L);
        // The second screen is destroyed before its delay passes, so its task must be dropped.
        closed.pause().stop().destroy();
        // At 499 ms neither task is due. The next millisecond reaches the 500 ms delay, and only
        // the open screen's task runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499));
        assertEquals(List.of(), ran);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(List.of("open"), ran);
    }

    /** BluetoothManager hands GATT callbacks to the UI thread; VoiceManager posts its copy there. */
    @Test
    public void postUiRunsLaterOnTheMainThread() throws Exception {
        List<Thread> ran = new ArrayList<>();
        Thread gatt = new Thread(() -> ThreadFactory.INSTANCE.postUi(() -> ran.add(Thread.currentThread())));
        gatt.start();
        // join ensures the post has happened, yet nothing has run, because the main looper has not
        // been idled.
        gatt.join();
        assertEquals(0, ran.size());
        shadowOf(Looper.getMainLooper()).idle();
        // The task ran on the main looper's thread, not on the posting thread.
        assertEquals(List.of(Looper.getMainLooper().getThread()), ran);
    }
}
