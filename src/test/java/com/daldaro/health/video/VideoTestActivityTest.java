/*
 * Tests the video screen against a loopback HTTP server that returns a fixed small body and counts
 * requests, with Robolectric's media player shadow told that the URL lasts 65 s. Most tests open
 * the activity, call playVideo, then advance the main looper's clock so the shadow player moves
 * forward and the screen's periodic updates run, and afterward check labels, the play icon, seek
 * bars and player state. The create listener saves each new MediaPlayer in player[0], so
 * assertions always read the most recently created player.
 */
package com.daldaro.health.video;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.daldaro.health.login.LoginSteps;
import com.daldaro.voice.VideoManager;
import com.sun.net.httpserver.HttpServer;
import com.taldanor.health.R;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** The test video screen plays a video served on loopback through the Tencent VOD player manager. */
@RunWith(RobolectricTestRunner.class)
public class VideoTestActivityTest {
    /**
     * Only the cache test compares these bytes; the playback length comes from the shadow's media
     * info, not from this body.
     */
    private final byte[] video = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'};
    /**
     * Counts requests on any path; the cache test expects exactly one across two screens.
     */
    private final AtomicInteger requests = new AtomicInteger();
    /**
     * A one-element array so the listener lambda can assign it; a new load replaces the player
     * held here.
     */
    private final MediaPlayer[] player = new MediaPlayer[1];
    private HttpServer server;
    private String url;

    @Before
    public void serveTheVideo() throws Exception {
        // Port 0 lets the system pick a free port, and the URL is then built from the port that
        // was actually bound.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            // Sends the exact content length before the body, so the client can tell the download
            // is complete.
            exchange.sendResponseHeaders(200, video.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(video);
            }
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/knee.mp4";
        // Registers the URL with the shadow as 65 000 ms long and ready with no preparation delay,
        // which makes the total-time label 01:05.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(65_000, 0));
        ShadowMediaPlayer.setCreateListener((created, shadow) -> player[0] = created);
    }

    @After
    public void stop() {
        // Stopping with delay 0 closes the server at once, so a download still running is cut off.
        server.stop(0);
    }

    private ActivityController<VideoTestActivity> open() {
        // setup runs the activity through create, start and resume to a visible screen before
        // playVideo is called.
        return Robolectric.buildActivity(VideoTestActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoTestActivity.class)).setup();
    }

    /** The screen opened and playing the served video for the given time. */
    private ActivityController<VideoTestActivity> playFor(long millis) {
        ActivityController<VideoTestActivity> controller = open();
        controller.get().playVideo(url);
        // idleFor advances the simulated clock, which moves the shadow player's position and runs
        // the screen's scheduled updates for that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        return controller;
    }

    private static String text(VideoTestActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static int icon(VideoTestActivity screen) {
        // Compares by the resource the drawable was loaded from, so the checks use R.drawable ids
        // instead of drawable objects.
        return shadowOf(((ImageView) screen.findViewById(R.id.btn_play)).getDrawable()).getCreatedFromResId();
    }

    private static void drag(SeekBar bar, float fromX, float toX) {
        // All three events share one down time and are spaced 50 ms apart, so the bar sees one
        // gesture.
        long t = SystemClock.uptimeMillis();
        // A y of 5 keeps the touch inside the bar's height.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, toX, 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, toX, 5, 0));
    }

    @Test
    public void playsPausesSeeksAndRewindsAtTheEnd() {
        // After 3 200 ms the screen shows whole seconds: the label reads 00:03 and the progress 3
        // 000, not 3 200.
        VideoTestActivity screen = playFor(3_200).get();
        assertTrue(player[0].isPlaying());
        assertEquals("00:03", text(screen, R.id.tv_play_time));
        assertEquals("01:05", text(screen, R.id.tv_total_time));
        assertEquals(R.drawable.video_ic_pause_white, icon(screen));
        SeekBar bar = screen.findViewById(R.id.seekbar);
        assertEquals(65_000, bar.getMax());
        assertEquals(3_000, bar.getProgress());

        // While paused for 2 s the time label must stay at 00:03.
        screen.findViewById(R.id.btn_play).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(player[0].isPlaying());
        assertEquals(R.drawable.video_ic_play_white, icon(screen));
        assertEquals("00:03", text(screen, R.id.tv_play_time));

        SeekBar anchors = screen.findViewById(R.id.seekbar_anchors);
        // Drags the anchors bar from near its left edge to 80% of its width, and reads the
        // progress before idling so the value is the one the drag itself set.
        drag(anchors, 10, anchors.getWidth() * 0.8f);
        int dragged = anchors.getProgress();
        // Idling lets the seek and the resumed playback that follow the drag take effect.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dragged > 45_000);
        assertTrue(player[0].isPlaying());
        // Compares whole seconds, since the player may have been moved by a part of a second.
        assertEquals(dragged / 1000, player[0].getCurrentPosition() / 1000);
        assertEquals(R.drawable.video_ic_pause_white, icon(screen));

        // The assertions expect playback to have reached the end within these 12 s, after which
        // the screen rewinds its label and bar to 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        assertFalse(player[0].isPlaying());
        assertEquals(R.drawable.video_ic_play_white, icon(screen));
        assertEquals("00:00", text(screen, R.id.tv_play_time));
        assertEquals(0, bar.getProgress());
    }

    @Test
    public void downloadsTheVideoIntoItsMd5CacheOnlyOnce() throws Exception {
        VideoManager.isDownloadFailed = false; // process-wide: set for good by a download an earlier test's server cut off
        ActivityController<VideoTestActivity> first = open();
        first.get().playVideo(url);
        File cached = new File(VideoManager.getLocalVideoFile(url));
        // Waits until the cached file has the served length, since the download runs off the main
        // thread.
        LoginSteps.until(() -> cached.length() == video.length);
        assertEquals(VideoManager.md5(url) + ".mp4", cached.getName());
        assertArrayEquals(video, Files.readAllBytes(cached.toPath()));
        // The first screen is fully torn down so the second open cannot reuse its player or
        // download.
        first.pause().stop().destroy();

        open().get().playVideo(url);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The real sleep gives any background request time to reach the server before the count is
        // checked.
        Thread.sleep(300);
        assertEquals(1, requests.get());
    }

    /** onStop stops the player (END); back in front, the play button starts the video again through a new load. */
    @Test
    public void backFromTheBackgroundThePlayButtonPlaysAgain() {
        // 5.2 s of playback before going to the background.
        ActivityController<VideoTestActivity> controller = playFor(5_200);
        VideoTestActivity screen = controller.get();
        // Pausing and stopping the activity stops the player, and idling delivers the screen's
        // update of the icon.
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(player[0].isPlaying());
        assertEquals(R.drawable.video_ic_play_white, icon(screen));

        // After restart and resume the screen stays paused until the play button is clicked.
        controller.restart().start().resume();
        screen.findViewById(R.id.btn_play).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2_200));
        assertTrue(player[0].isPlaying());
        assertEquals(R.drawable.video_ic_pause_white, icon(screen));
        // 00:02 after 2.2 s shows playback starts again from the beginning and not from 5 s.
        assertEquals("00:02", text(screen, R.id.tv_play_time));
    }

    /** On the picture itself: a double tap pauses with the pause toast (another resumes); a swipe to the right seeks ahead. */
    @Test
    public void aDoubleTapOnTheVideoPausesItAndASwipeSeeks() {
        VideoTestActivity screen = playFor(3_200).get();
        View video = screen.findViewById(R.id.surfaceView);
        long t = SystemClock.uptimeMillis();
        // Four taps 100 ms apart, each held 30 ms, make two double taps: the first pair pauses and
        // the second resumes.
        for (int tap = 0; tap < 4; tap++, t += 100) {
            video.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 50, 0));
            video.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, 50, 0));
            if (tap == 1) {
                shadowOf(Looper.getMainLooper()).idle();
                assertFalse(player[0].isPlaying());
                assertEquals(R.drawable.video_ic_play_white, icon(screen));
                // The toast text comes from a view inside the toast's own layout, so the toast
                // uses a custom view.
                assertEquals("视频已暂停", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast_content)).getText().toString());
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player[0].isPlaying());

        // The 1 s gap keeps the swipe from being read as another tap.
        t += 1000;
        video.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 50, 0));
        // Moves from x 40 to 160 in 20-pixel steps with a 2-pixel drift in y, so the gesture reads
        // as horizontal.
        for (int x = 40; x <= 160; x += 20) {
            video.dispatchTouchEvent(MotionEvent.obtain(t, t + x, MotionEvent.ACTION_MOVE, x, 52, 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.findViewById(R.id.gesture_progress_layout).isShown());
        // From 00:03 this swipe previews a target of 00:31 in the gesture overlay.
        assertEquals("00:31", text(screen, R.id.geture_tv_progress_time));
        video.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 160, 52, 0));
        // The seek happens only after the finger lifts and is not immediate, so the test waits for
        // the position to pass 31 s.
        LoginSteps.until(() -> player[0].getCurrentPosition() >= 31_000);
        assertTrue(player[0].isPlaying());
        assertFalse(screen.findViewById(R.id.gesture_progress_layout).isShown());
    }

    /** The full-screen button asks for landscape; the screen takes the turn itself (no restart) and shows its landscape controls. */
    @Test
    public void theFullScreenButtonTurnsToLandscapeWhilePlaying() {
        ActivityController<VideoTestActivity> controller = playFor(3_200);
        VideoTestActivity screen = controller.get();
        screen.findViewById(R.id.btn_screen_horizontal).performClick();
        // The requested orientation changes at once on the click, before any configuration change
        // arrives.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, screen.getRequestedOrientation());

        Configuration landscape = new Configuration(screen.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // Delivers the landscape configuration the way the system would after the orientation
        // request.
        controller.configurationChange(landscape);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1_200));
        // The same instance shows the activity handled the change itself instead of being
        // recreated.
        assertSame(screen, controller.get());
        assertTrue(player[0].isPlaying());
        assertTrue(screen.findViewById(R.id.btn_play_horizontal).isShown());
        assertFalse(screen.findViewById(R.id.btn_play).isShown());
        // 3.2 s before the turn plus 1.2 s after it gives 00:04.
        assertEquals("00:04", text(screen, R.id.tv_play_time_horizontal));
    }
}
