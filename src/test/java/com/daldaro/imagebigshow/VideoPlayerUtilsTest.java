/*
 * Exercises VideoPlayerUtils.Builder twice: playing a local video inside its dialog, and saving a
 * remote video two times into an album folder. LocalVideo supplies the file and a one-slot player
 * array that the test expects to be filled once the surface is ready. The save test serves a
 * four-byte body from an in-process HTTP server on loopback and binds the download library's
 * service into Robolectric. It then checks that each save left its own file and that the media
 * scanner received exactly those files.
 */
package com.daldaro.imagebigshow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.TextureView;
import com.bilibili.boxing.model.entity.impl.ImageMedia;
import com.daldaro.imagebigshow.util.VideoPlayerUtils;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
/** The video viewer as a host opens it (VideoPlayerUtils.Builder) on a local video, set to play at once. */
public class VideoPlayerUtilsTest {
    @Test
    public void theVideoPlaysInItsDialogFromThePlayButton() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LocalVideo local = new LocalVideo(host, "walk.mp4");
        File file = local.file;
        MediaPlayer[] player = local.player;
        ImageMedia video = new ImageMedia("v", file.getPath());
        video.setRefType("2");
        video.setVideoPath(file.getPath());
        new VideoPlayerUtils.Builder(host).photoWallModel(video).setPlayVideoNow(true).show();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        TextureView tv = d.findViewById(com.bilibili.boxing_impl.R.id.textureView);
        // No surface becomes available on its own here, so the listener is called by hand with a
        // 100x100 texture before the player is expected to exist.
        tv.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 100, 100);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(player[0]);
        // The click and the looper idle after it come before the isPlaying check.
        d.findViewById(com.bilibili.boxing_impl.R.id.iv_play_video).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player[0].isPlaying());
    }

    @Test
    public void eachTimestampedSaveScansItsOwnFile() throws Exception {
        // Port 0 lets the system pick a free port, read back when the URL is built; every request
        // gets the same four bytes with a matching length header.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/walk.mp4", exchange -> {
            exchange.sendResponseHeaders(200, 4);
            exchange.getResponseBody().write(new byte[]{0, 0, 0, 24});
            exchange.close();
        });
        server.start();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        File album = new File(host.getCacheDir(), "album");
        album.mkdirs();
        // Makes StatFs report ample free space for the album directory.
        ShadowStatFs.registerStats(album, 100_000, 100_000, 100_000);
        // The download engine binds its service: hand Robolectric the service's binder.
        if (!FileDownloader.getImpl().isServiceConnected()) {
            shadowOf(host.getApplication()).setComponentNameAndServiceForBindService(
                    new ComponentName(host, FileDownloadService.SeparateProcessService.class),
                    Robolectric.buildService(FileDownloadService.SeparateProcessService.class).create().get()
                            .onBind(new Intent(host, FileDownloadService.SeparateProcessService.class)));
        }
        ImageMedia video = new ImageMedia("v", "walk.mp4");
        // The download source is the video path, while the media's own path is just the file name.
        video.setVideoPath("http://127.0.0.1:" + server.getAddress().getPort() + "/walk.mp4");
        new VideoPlayerUtils.Builder(host).photoWallModel(video).picPath(album.getPath()).isOverlyingSave(true).show();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog d = ShadowDialog.getLatestDialog();
        // Each pass clicks save and waits up to 20 s until the scanner's list holds as many paths
        // as the pass number, idling the looper in 20 ms steps between sleeps.
        for (int save = 1; save <= 2; save++) {
            d.findViewById(com.bilibili.boxing_impl.R.id.iv_save).performClick();
            long end = System.currentTimeMillis() + 20_000;
            while (ShadowMediaScannerConnection.getSavedPaths().size() < save && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                Thread.sleep(20);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the save button is enabled again
        }
        server.stop(0);
        assertEquals(2, album.list().length);
        // The album's file names must equal the names of the scanned paths, so each of the two
        // saves was scanned under its own name.
        assertEquals(new HashSet<>(Arrays.asList(album.list())), ShadowMediaScannerConnection.getSavedPaths().stream()
                .map(path -> new File(path).getName()).collect(Collectors.toSet()));
    }
}
