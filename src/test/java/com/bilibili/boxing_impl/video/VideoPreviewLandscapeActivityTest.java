/*
 * Opens the landscape preview with a MediaEntity extra and checks that the VideoView received its
 * path, then fires the prepared callback by hand and expects the seek bar enabled and playback
 * started.
 */
package com.bilibili.boxing_impl.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.VideoView;

import com.bilibili.boxing.model.entity.MediaEntity;
import com.taldanor.health.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The landscape preview loads the video it is given and enables its controls once the player is ready. */
@RunWith(RobolectricTestRunner.class)
public class VideoPreviewLandscapeActivityTest {

    @Test
    public void playsTheGivenVideoOnceReady() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), VideoPreviewLandscapeActivity.class)
                .putExtra("video", (android.os.Parcelable) new MediaEntity("3", "/sdcard/knee.mp4"));
        VideoPreviewLandscapeActivity preview = Robolectric.buildActivity(VideoPreviewLandscapeActivity.class, open).setup().get();
        // One simulated second lets work posted during setup run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        VideoView video = preview.findViewById(R.id.videoview);
        assertEquals("/sdcard/knee.mp4", shadowOf(video).getVideoPath());
        // Robolectric never prepares media, so the stored listener is invoked directly with a
        // fresh MediaPlayer.
        shadowOf(video).getOnPreparedListener().onPrepared(new MediaPlayer());
        assertTrue(preview.findViewById(R.id.seekbar).isEnabled());
        assertTrue(video.isPlaying());
    }
}
