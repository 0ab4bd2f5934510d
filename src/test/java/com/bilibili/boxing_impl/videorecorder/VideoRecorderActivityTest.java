/*
 * Robolectric tests of the video recorder activity with a fake camera. One test records for two
 * simulated seconds and sends the clip back; the other stops after half a second and expects the
 * clip discarded and the screen back at its start. openWithCameraReady supplies the camera and
 * recording profile that Robolectric lacks and fires the surface callbacks, so both tests call it
 * before any press.
 */
package com.bilibili.boxing_impl.videorecorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.bilibili.boxing_impl.videorecorder.widget.SendView;
import com.daldaro.trim.util.TrimVideoUtil;
import com.taldanor.health.R;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;

/** The picker's video recorder, opened as PhotoVideoSelectLayout opens it: record, stop, send the file back. */
@RunWith(RobolectricTestRunner.class)
public class VideoRecorderActivityTest {

    @Test
    public void aRecordedClipIsHandedBackToThePicker() {
        VideoRecorderActivity recorder = openWithCameraReady();
        // The same control starts recording and, when pressed again, stops it; while recording,
        // the chronometer is shown.
        recorder.findViewById(R.id.main_press_control).performClick();
        assertTrue(recorder.findViewById(R.id.ll_chronometer).isShown());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        recorder.findViewById(R.id.main_press_control).performClick();
        SendView send = recorder.findViewById(R.id.view_send);
        assertTrue(send.isShown());

        // Sending finishes with RESULT_OK and puts the clip's path under videoPath, naming a .mp4
        // file in TrimVideoUtil's default folder.
        send.selectLayout.performClick();
        assertTrue(recorder.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(recorder).getResultCode());
        File clip = new File(shadowOf(recorder).getResultIntent().getStringExtra("videoPath"));
        assertEquals(TrimVideoUtil.getDefaultPath(), clip.getParent());
        assertTrue(clip.getName().endsWith(".mp4"));
    }

    @Test
    public void aClipOfASecondOrLessIsDropped() {
        VideoRecorderActivity recorder = openWithCameraReady();
        recorder.findViewById(R.id.main_press_control).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        recorder.findViewById(R.id.main_press_control).performClick();
        // 500 ms is under a second, so stopping drops the clip: no send view appears, the title
        // bar shows again and the activity stays open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(recorder.findViewById(R.id.view_send).isShown());
        assertTrue(recorder.findViewById(R.id.rl_title_bar).isShown());
        assertFalse(recorder.isFinishing());
    }

    private static VideoRecorderActivity openWithCameraReady() {
        // Registers camera 0 so the activity finds a camera to open.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        // A high-quality profile for camera 0, with MPEG-4 output, H.264 video at 1280 by 720 and
        // AAC audio, gives the recorder settings to use.
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_HIGH, ShadowCamcorderProfile.createProfile(
                30, CamcorderProfile.QUALITY_HIGH, MediaRecorder.OutputFormat.MPEG_4, MediaRecorder.VideoEncoder.H264,
                8_000_000, 30, 1280, 720, MediaRecorder.AudioEncoder.AAC, 128_000, 48_000, 1));
        Intent open = new Intent(RuntimeEnvironment.getApplication(), VideoRecorderActivity.class).putExtra("videoMaxLong", 30);
        VideoRecorderActivity recorder = Robolectric.buildActivity(VideoRecorderActivity.class, open).setup().get();
        SurfaceView surface = recorder.findViewById(R.id.main_surface_view);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(surface).getFakeSurfaceHolder();
        // Robolectric's fake holder never creates a surface on its own, so every registered
        // callback is told that one was created.
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        return recorder;
    }
}
