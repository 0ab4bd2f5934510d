/*
 * Runs the video trimmer on a fake 65 s video and checks the range text, the bytes of the cut
 * file, the result passed back to the caller, the deletion of a cancelled cut, and the video state
 * across the preview. trimmerOnAVideo registers the video's duration, one frame and an AVC track
 * of SAMPLES with Robolectric's media shadows, keyed by the file path. It then builds the trimmer
 * from the intent that callForResult records on the picker. touchStrip sends a single ACTION_DOWN
 * at a fraction of the range strip's width. cut presses finish and returns the preview intent, and
 * each test answers it through receiveResult to take the OK or cancel path.
 */
package com.daldaro.trim;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import com.taldanor.health.R;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

import static com.daldaro.health.login.LoginSteps.until;

/** The trimmer as the picker opens it on a 65 s video: the range is moved on the frame strip, cut, previewed and handed back. */
@RunWith(RobolectricTestRunner.class)
public class VideoTrimerActivityTest {
    /**
     * The only sample data in the fake track, so a cut of any range must contain exactly these
     * bytes.
     */
    private static final byte[] SAMPLES = {1, 2, 3, 4, 5, 6, 7, 8};

    @Test
    public void theChosenRangeIsCutAndHandedBack() throws Exception {
        Activity picker = Robolectric.buildActivity(Activity.class).setup().get();
        VideoTrimerActivity trimmer = openOnAVideo(picker);
        TextView range = trimmer.findViewById(R.id.tv_range);
        assertEquals("0:00 - 0:30", range.getText().toString()); // the longest clip kept
        // The strip is touched only after it holds 10 frame views.
        until(() -> ((ViewGroup) trimmer.findViewById(R.id.video_frames_layout)).getChildCount() == 10);

        // At 10/65 of the width the touch lands on the 10 s mark. That is nearer the left handle
        // (0 s) than the right one (30 s), so the left handle moves.
        touchStrip(trimmer, 10 / 65f); // nearer the left handle
        assertEquals("0:10 - 0:30", range.getText().toString());
        // 50 s is 20 s from the right handle and 40 s from the left one. Moving the right handle
        // to 0:50 would give 40 s, so the left handle is pulled to 0:20.
        touchStrip(trimmer, 50 / 65f); // the right handle; the left one follows to keep 30 s at most
        assertEquals("0:20 - 0:50", range.getText().toString());

        Intent preview = cut(trimmer);
        // The preview receives the cut file under "video-file-path".
        File trimmed = new File(preview.getStringExtra("video-file-path"));
        assertArrayEquals(SAMPLES, Files.readAllBytes(trimmed.toPath()));
        // The preview answers with the path under "path". On RESULT_OK the trimmer finishes and
        // passes that same path on to its caller.
        Intent previewed = new Intent().putExtra("path", trimmed.getPath());
        shadowOf(trimmer).receiveResult(preview, Activity.RESULT_OK, previewed);
        assertTrue(trimmer.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(trimmer).getResultCode());
        assertEquals(trimmed.getPath(), shadowOf(trimmer).getResultIntent().getStringExtra("path"));
    }

    @Test
    public void aCutLeftInThePreviewIsDeleted() throws Exception {
        VideoTrimerActivity trimmer = openOnAVideo(Robolectric.buildActivity(Activity.class).setup().get());
        Intent preview = cut(trimmer);
        File trimmed = new File(preview.getStringExtra("video-file-path"));
        assertTrue(trimmed.exists());

        // Cancelling the preview deletes the cut file and leaves the trimmer open.
        shadowOf(trimmer).receiveResult(preview, Activity.RESULT_CANCELED, null);
        assertFalse(trimmed.exists());
        assertFalse(trimmer.isFinishing());
    }

    @Test
    public void theVideoIsNotStoppedWhileThePreviewCoversThisScreen() throws Exception {
        ActivityController<VideoTrimerActivity> screen = trimmerOnAVideo(Robolectric.buildActivity(Activity.class).setup().get()).setup();
        VideoTrimerActivity trimmer = screen.get();
        // Runs the work the trimmer queued during setup before the cut starts.
        shadowOf(Looper.getMainLooper()).idle();
        Intent preview = cut(trimmer);
        // Android delivers onActivityResult after restart and before onResume. This call order
        // follows that, and the video must then not be left in the stopped state.
        screen.pause().stop().restart(); // the preview covers this screen, then is cancelled
        shadowOf(trimmer).receiveResult(preview, Activity.RESULT_CANCELED, null);
        screen.resume();

        VideoView video = trimmer.findViewById(R.id.video_loader);
        assertNotEquals(ShadowVideoView.STOP, shadowOf(video).getCurrentVideoState());
    }

    private static VideoTrimerActivity openOnAVideo(Activity picker) throws Exception {
        VideoTrimerActivity trimmer = trimmerOnAVideo(picker).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return trimmer;
    }

    private static ActivityController<VideoTrimerActivity> trimmerOnAVideo(Activity picker) throws Exception {
        File video = new File(picker.getCacheDir(), "walk.mp4");
        // Only the existence of the file matters here: duration, frame and track come from the
        // shadows below, keyed by this path.
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24});
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "65000");
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 0, Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888));
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(video.getPath()),
                MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 1280, 720), SAMPLES);
        VideoTrimerActivity.callForResult(picker, video.getPath(), "", 7);
        // The trimmer is built from the intent that callForResult actually started, so it sees
        // exactly the extras that callForResult sets.
        Intent open = shadowOf(picker).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(VideoTrimerActivity.class, open);
    }

    private static void touchStrip(VideoTrimerActivity trimmer, float at) {
        View strip = trimmer.findViewById(R.id.range_layout);
        // The x position is the fraction of the width plus half a pixel: a 650 px strip at 10/65
        // gives 100.5. Only the DOWN event is sent.
        strip.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, strip.getWidth() * at + 0.5f, 10, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Finish: the cut runs off the main thread, then the preview opens on the new file. */
    private static Intent cut(VideoTrimerActivity trimmer) {
        trimmer.findViewById(R.id.finishBtn).performClick();
        // A one-element array lets the lambda keep the intent it finds, because a lambda can only
        // capture effectively final locals.
        ShadowActivity.IntentForResult[] preview = new ShadowActivity.IntentForResult[1];
        until(() -> (preview[0] = shadowOf(trimmer).getNextStartedActivityForResult()) != null);
        assertEquals(TrimPreviewActivity.class.getName(), preview[0].intent.getComponent().getClassName());
        return preview[0].intent;
    }
}
