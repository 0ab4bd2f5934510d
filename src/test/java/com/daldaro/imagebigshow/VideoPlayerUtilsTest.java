/*
 * Opens the video viewer with VideoPlayerUtils.Builder on a LocalVideo file, set to play at once,
 * and confirms its dialog is showing. Robolectric draws no real surface, so the test calls the
 * TextureView's listener with a new SurfaceTexture, after which LocalVideo's create listener has
 * captured the player. Pressing the play button then leaves that player playing.
 */
package com.daldaro.imagebigshow;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.TextureView;
import com.bilibili.boxing.model.entity.impl.ImageMedia;
import com.daldaro.imagebigshow.util.VideoPlayerUtils;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
/** The video viewer as a host opens it (VideoPlayerUtils.Builder) on a local video, set to play at once. */
public class VideoPlayerUtilsTest {
    @Test
    public void theVideoPlaysInItsDialogFromThePlayButton() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // LocalVideo must exist before show(), so that its create listener is in place when the
        // viewer makes its player.
        LocalVideo local = new LocalVideo(host, "walk.mp4");
        File file = local.file;
        MediaPlayer[] player = local.player;
        ImageMedia video = new ImageMedia("v", file.getPath());
        // The same path is set both as the media's image path and as its video path.
        video.setRefType("2");
        video.setVideoPath(file.getPath());
        new VideoPlayerUtils.Builder(host).photoWallModel(video).setPlayVideoNow(true).show();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        TextureView tv = d.findViewById(com.bilibili.boxing_impl.R.id.textureView);
        // The surface is handed over directly at 100×100, and after the looper is idled player[0]
        // holds the player created for the file.
        tv.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 100, 100);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(player[0]);
        // The play button's click, once the looper is idled, leaves the captured player playing.
        d.findViewById(com.bilibili.boxing_impl.R.id.iv_play_video).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player[0].isPlaying());
    }
}
