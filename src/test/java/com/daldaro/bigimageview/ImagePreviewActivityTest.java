/*
 * Drives the media preview screen the way a caller starts it. The ImagePreview singleton is given
 * a context, a MediaInfo list and a start index, and start() fires an intent from the caller
 * activity. The test replays that intent into a Robolectric ImagePreviewActivity. Photo tests
 * check the ViewPager and its "n/total" indicator. The video tests hand the TextureView a surface
 * themselves, click the play, pause, full-screen and page views, and drive the MediaPlayer through
 * its shadow. The main looper is idled after starts and page changes so queued work runs before
 * the asserts.
 */
package com.daldaro.bigimageview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.TextureView;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.daldaro.bigimageview.bean.MediaInfo;
import com.daldaro.bigimageview.view.ImagePreviewActivity;
import com.daldaro.bigimageview.view.VideoPreviewLandscapeActivity;
import com.daldaro.imagebigshow.LocalVideo;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The big-picture preview as the answer's picture wall opens it: two local photos, the second one
 * tapped.
 */
@RunWith(RobolectricTestRunner.class)
public class ImagePreviewActivityTest {

    @Test
    public void opensAtTheTappedPhotoAndPagesToTheOther() throws Exception {
        // A plain activity acts as the caller: start() launches from it, and its shadow hands back
        // the intent that was started.
        Activity answer = Robolectric.buildActivity(Activity.class).setup().get();
        List<MediaInfo> photos = new ArrayList<>();
        for (String name : new String[]{"first.jpg", "second.jpg"}) {
            File file = new File(answer.getCacheDir(), name);
            // Writes a small file so the path exists on disk; that path then fills both path slots
            // of the image MediaInfo.
            Files.write(file.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
            photos.add(new MediaInfo(MediaInfo.MEDIA_TYPE_IMAGE, file.getPath(), file.getPath(), null, null, null, 0));
        }

        // setIndex(1) selects the second photo, which the pager must open on.
        ImagePreview.Companion.getInstance().setContext(answer).setMediaInfoList(photos).setIndex(1).start();
        Intent started = shadowOf(answer).getNextStartedActivity();
        ImagePreviewActivity preview = Robolectric.buildActivity(ImagePreviewActivity.class, started).setup().get();
        // Idling runs the work the activity queued during setup, so the adapter and the indicator
        // are filled before they are read.
        shadowOf(Looper.getMainLooper()).idle();

        ViewPager pager = preview.findViewById(R.id.viewPager);
        TextView indicator = preview.findViewById(R.id.tvMiddleTitle);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // The indicator is one-based: current item 1 of 2 shows as "2/2".
        assertEquals("2/2", indicator.getText().toString());

        // Paging back to item 0 must change the indicator to "1/2" once the looper has run.
        pager.setCurrentItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1/2", indicator.getText().toString());
    }

    @Test
    public void aVideoPagePlaysPausesAndGoesBackToItsStartWhenItEnds() throws Exception {
        Activity answer = Robolectric.buildActivity(Activity.class).setup().get();
        LocalVideo local = new LocalVideo(answer, "walk.mp4");
        File file = local.file;
        // The asserts read player[0], so it must be the player the page ends up using.
        MediaPlayer[] player = local.player;
        MediaInfo video = new MediaInfo(MediaInfo.MEDIA_TYPE_VIDEO, file.getPath(), file.getPath(), null, file.getPath(), null, 0);
        ImagePreview.Companion.getInstance().setContext(answer).setMediaInfoList(new ArrayList<>(List.of(video))).setIndex(0).start();
        ImagePreviewActivity preview = Robolectric.buildActivity(ImagePreviewActivity.class,
                shadowOf(answer).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View page = preview.findViewById(R.id.viewPager);
        TextureView texture = page.findViewById(R.id.textureView);
        // The surface-available callback is invoked directly with a 1080 by 1920 size, so the page
        // has a surface before the play click.
        texture.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 1080, 1920);

        // Clicking the large play view must start the player, fill the total time and hide that
        // view. "01:05" is the length of this file written as minutes and seconds.
        page.findViewById(R.id.iv_play_video).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player[0].isPlaying());
        assertEquals("01:05", ((TextView) page.findViewById(R.id.tv_total_time)).getText().toString());
        assertFalse(page.findViewById(R.id.iv_play_video).isShown());

        // The small play control pauses here and brings the large play view back.
        page.findViewById(R.id.iv_play).performClick();
        assertFalse(player[0].isPlaying());
        assertTrue(page.findViewById(R.id.iv_play_video).isShown());

        // The full-screen control must launch the landscape activity with the same video path in
        // its "video" extra. Building that activity from the intent shows it can start from what
        // was sent.
        page.findViewById(R.id.iv_screen_change).performClick();
        Intent landscape = shadowOf(preview).getNextStartedActivity();
        assertEquals(VideoPreviewLandscapeActivity.class.getName(), landscape.getComponent().getClassName());
        assertEquals(file.getPath(), ((MediaInfo) landscape.getParcelableExtra("video")).getVideoPath());
        Robolectric.buildActivity(VideoPreviewLandscapeActivity.class, landscape).setup();

        // Playback restarts, then the shadow fires the completion listener. The page must reset
        // the elapsed time to "00:00" and show the play view again.
        page.findViewById(R.id.iv_play_video).performClick();
        shadowOf(player[0]).invokeCompletionListener();
        assertEquals("00:00", ((TextView) page.findViewById(R.id.tv_play_time)).getText().toString());
        assertTrue(page.findViewById(R.id.iv_play_video).isShown());
    }

    @Test
    public void aSoundOnlyPagePlaysToItsEndAndATapThenReportsThatPage() throws Exception {
        Activity answer = Robolectric.buildActivity(Activity.class).setup().get();
        String path = new LocalVideo(answer, "voice.mp4").file.getPath();
        MediaPlayer[] player = new MediaPlayer[1];
        // The create listener captures whichever MediaPlayer the page creates, since this test has
        // no ready player array to read.
        ShadowMediaPlayer.setCreateListener((created, shadow) -> player[0] = created); // no video track: width 0
        // The same file serves as a photo at index 0 and as a video page at index 1, which
        // setIndex(1) opens.
        MediaInfo photo = new MediaInfo(MediaInfo.MEDIA_TYPE_IMAGE, path, path, null, null, null, 0);
        MediaInfo sound = new MediaInfo(MediaInfo.MEDIA_TYPE_VIDEO, path, path, null, path, null, 0);
        int[] tapped = {-1};
        // The click listener is set on the singleton before start and records the index of the
        // page that was tapped.
        ImagePreview.Companion.getInstance().setBigImageClickListener((view, index) -> {
            tapped[0] = index;
            return Unit.INSTANCE;
        });
        ImagePreview.Companion.getInstance().setContext(answer).setMediaInfoList(new ArrayList<>(List.of(photo, sound))).setIndex(1).start();
        View page = Robolectric.buildActivity(ImagePreviewActivity.class,
                shadowOf(answer).getNextStartedActivity()).setup().get().findViewById(R.id.viewPager);
        ((TextureView) page.findViewById(R.id.textureView)).getSurfaceTextureListener()
                .onSurfaceTextureAvailable(new SurfaceTexture(0), 1080, 1920);

        page.findViewById(R.id.iv_play_video).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player[0].isPlaying());
        shadowOf(player[0]).invokeCompletionListener();
        // After playback completes, a tap on the video area must reach the click listener with
        // this page's index, 1.
        page.findViewById(R.id.ll_video).performClick();
        assertEquals(1, tapped[0]);
    }
}
