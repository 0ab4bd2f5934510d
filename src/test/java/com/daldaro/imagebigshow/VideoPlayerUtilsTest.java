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
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
/** The video viewer as a host opens it (VideoPlayerUtils.Builder) on a local video, set to play at once. */
public class VideoPlayerUtilsTest {
    @Test
    public void theVideoPlaysInItsDialogFromThePlayButton() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        File file = new File(host.getCacheDir(), "walk.mp4");
        Files.write(file.toPath(), new byte[]{0, 0, 0, 24});
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(65_000, 0));
        MediaPlayer[] player = new MediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((created, shadow) -> {
            player[0] = created;
            ReflectionHelpers.setField(shadow, "videoWidth", 1920);
            ReflectionHelpers.setField(shadow, "videoHeight", 1080);
        });
        ImageMedia video = new ImageMedia("v", file.getPath());
        video.setRefType("2");
        video.setVideoPath(file.getPath());
        new VideoPlayerUtils.Builder(host).photoWallModel(video).setPlayVideoNow(true).show();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        TextureView tv = d.findViewById(com.bilibili.boxing_impl.R.id.textureView);
        tv.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 100, 100);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(player[0]);
        d.findViewById(com.bilibili.boxing_impl.R.id.iv_play_video).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player[0].isPlaying());
    }
}
