/*
 * Robolectric tests that open the bottom-sheet photo-and-video picker through Boxing's intent
 * builder, backed by a fake MediaStore provider registered under MediaStore.AUTHORITY. The
 * provider's static fields are filled by each test before registration and read by every query, so
 * paths and video length must be set first. A polling helper drives the main looper until the
 * picker's asynchronous lists fill. One test picks a photo directly; the other sends an over-limit
 * video through the trimmer and preview and expects the trimmed file back as the picked video.
 */
package com.bilibili.boxing_impl.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.MediaEntity;
import com.daldaro.trim.TrimPreviewActivity;
import com.daldaro.trim.VideoTrimerActivity;
import com.taldanor.health.R;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContentResolver;

/** The bottom-sheet picker opened as a host opens it: lists MediaStore's photo and video, returns the photo picked. */
@RunWith(RobolectricTestRunner.class)
public class BoxingBottomSheetPhotoAndVideoActivityTest {

    /** MediaStore with one photo and one video of the length a test sets. */
    public static class PhotoAndVideoStore extends ContentProvider {
        /**
         * Static so a test can set them before the picker queries; they are shared across tests,
         * so each test reassigns the values it depends on.
         */
        static String photo, video;
        static String videoMillis;

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            // Builds the cursor on the caller's own projection; MatrixCursor.addRow throws if a
            // row's length differs from it, so each row below must match the columns the picker
            // asks for, in order.
            MatrixCursor rows = new MatrixCursor(columns);
            if (uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) {
                rows.addRow(new Object[]{"7", photo, "7", "image/jpeg", 1000L, "knee", "42"});
            } else if (uri.equals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI)) {
                // videoMillis fills the last column; test one sets 5000 and test two sets 60000,
                // which is over its 30 s limit.
                rows.addRow(new Object[]{"8", video, "9", "video/mp4", 900L, "walk", "43", videoMillis});
            }
            // Any other URI gets an empty cursor with the requested columns.
            return rows;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /**
     * Polls for up to 10 s of wall time: each pass advances the paused main looper by 100 ms of
     * simulated time, then sleeps 10 ms so work on other threads can progress. On timeout it
     * returns quietly, leaving the following assertion to fail.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10_000; !done.getAsBoolean() && System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Test
    public void listsPhotosAndVideosAndReturnsThePickedPhoto() throws Exception {
        // Neither file is written to disk; the picker sees them only through the provider rows.
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        PhotoAndVideoStore.photo = new File(dir, "knee.jpg").getPath();
        PhotoAndVideoStore.video = new File(dir, "walk.mp4").getPath();
        PhotoAndVideoStore.videoMillis = "5000";
        // Registered after the fields are set and before the activity is built, so the first query
        // sees them.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new PhotoAndVideoStore());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        BoxingConfig config = new BoxingConfig(BoxingConfig.Mode.IMAGE_AND_VIDEO);
        config.setTitleTextColorId(R.color.color_309BDF); // the finish text's colour, as the app's picker sets it
        Intent open = Boxing.of(config)
                .withIntent(RuntimeEnvironment.getApplication(), BoxingBottomSheetPhotoAndVideoActivity.class, null, null, "").getIntent();
        // setup() drives create, start and resume, so the sheet's loading begins here.
        BoxingBottomSheetPhotoAndVideoActivity sheet = Robolectric.buildActivity(BoxingBottomSheetPhotoAndVideoActivity.class, open).setup().get();

        RecyclerView photos = sheet.findViewById(R.id.rv_photo_wall);
        await(() -> photos.getChildCount() > 0);
        // Switching to the video tab lets its list load; both lists then hold one child each.
        sheet.findViewById(R.id.tv_choose_video).performClick();
        RecyclerView videos = sheet.findViewById(R.id.rv_video_wall);
        await(() -> videos.getChildCount() > 0);
        assertEquals(1, photos.getChildCount());
        assertEquals(1, videos.getChildCount());
        assertEquals(View.VISIBLE, videos.getVisibility());
        // 5000 ms from the store becomes 0:05 in the cell's duration label.
        assertEquals("0:05", ((TextView) videos.getChildAt(0).findViewById(R.id.video_duration_txt)).getText().toString());

        sheet.findViewById(R.id.tv_choose_photo).performClick();
        // Back on the photo tab, clicking the only cell selects it, so the count reads 1 before OK
        // is pressed.
        photos.getChildAt(0).performClick();
        assertEquals("1", ((TextView) sheet.findViewById(R.id.tv_selected_picture)).getText().toString());
        sheet.findViewById(R.id.choose_ok_btn).performClick();

        // OK finishes the sheet with RESULT_OK and returns the picked photos under the photo
        // result key, with the stored path unchanged.
        assertTrue(sheet.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(sheet).getResultCode());
        List<MediaEntity> picked = shadowOf(sheet).getResultIntent().getParcelableArrayListExtra("com.bilibili.boxing.Boxing.photo.result");
        assertEquals(1, picked.size());
        assertEquals(PhotoAndVideoStore.photo, picked.get(0).getPath());
    }

    /** The phone's media scanner: indexes a file later and then tells the caller (Robolectric's never answers). */
    @Implements(MediaScannerConnection.class)
    public static class AnsweringMediaScanner {
        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] mimeTypes, MediaScannerConnection.OnScanCompletedListener done) {
            // Posts rather than calling back at once, so completion arrives only when the main
            // looper is next idled, passing the first path and a null URI.
            new Handler(Looper.getMainLooper()).post(() -> done.onScanCompleted(paths[0], null));
        }
    }

    @Test
    @Config(shadows = AnsweringMediaScanner.class)
    public void aLongVideoGoesThroughTheTrimmerAndComesBackPickedFromThePreview() throws Exception {
        File trimmed = new File(RuntimeEnvironment.getApplication().getCacheDir(), "trimmed.mp4");
        // Creates the cut clip on disk before the preview is pointed at it.
        java.nio.file.Files.write(trimmed.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        PhotoAndVideoStore.video = new File(trimmed.getParent(), "walk.mp4").getPath();
        // 60000 ms against the 30 s limit set below makes a click on the video open the trimmer
        // instead of selecting it.
        PhotoAndVideoStore.videoMillis = "60000";
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new PhotoAndVideoStore());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        BoxingConfig config = new BoxingConfig(BoxingConfig.Mode.IMAGE_AND_VIDEO);
        config.setTitleTextColorId(R.color.color_309BDF);
        config.setLimitEdge(30); // videos over 30 s are trimmed first
        Intent open = Boxing.of(config).withIntent(RuntimeEnvironment.getApplication(),
                BoxingBottomSheetPhotoAndVideoActivity.class, null, null, "").getIntent();
        ActivityController<BoxingBottomSheetPhotoAndVideoActivity> sheet =
                Robolectric.buildActivity(BoxingBottomSheetPhotoAndVideoActivity.class, open).setup();

        sheet.get().findViewById(R.id.tv_choose_video).performClick();
        RecyclerView videos = sheet.get().findViewById(R.id.rv_video_wall);
        await(() -> videos.getChildCount() > 0);
        videos.getChildAt(0).performClick();
        // Robolectric records the started intent without launching the activity, so the trimmer is
        // checked only through its extras.
        Intent trim = shadowOf(sheet.get()).getNextStartedActivity();
        assertEquals(VideoTrimerActivity.class.getName(), trim.getComponent().getClassName());
        assertEquals(PhotoAndVideoStore.video, trim.getStringExtra("video-file-path"));
        // The from-file-path extra carries the sheet's simple class name, which the preview later
        // uses to return to the sheet.
        assertEquals("BoxingBottomSheetPhotoAndVideoActivity", trim.getStringExtra("from-file-path"));

        // the trimmer opens its preview on the cut clip as VideoTrimerActivity does, naming the sheet
        Intent previewIntent = new Intent(sheet.get(), TrimPreviewActivity.class)
                .putExtra("video-file-path", trimmed.getPath())
                .putExtra("from-file-path", "BoxingBottomSheetPhotoAndVideoActivity");
        // Built by hand because started activities are not launched; its finish button then starts
        // the sheet again.
        TrimPreviewActivity preview = Robolectric.buildActivity(TrimPreviewActivity.class, previewIntent).setup().get();
        preview.findViewById(R.id.finishBtn).performClick();
        Intent back = shadowOf(preview).getNextStartedActivity();
        assertEquals(BoxingBottomSheetPhotoAndVideoActivity.class.getName(), back.getComponent().getClassName());
        // Delivers that intent to the existing sheet instead of creating a new one; the count only
        // turns to 1 after the main looper runs, which await drives.
        sheet.newIntent(back);
        TextView count = sheet.get().findViewById(R.id.tv_selected_picture);
        await(() -> "1".equals(count.getText().toString()));
        sheet.get().findViewById(R.id.choose_ok_btn).performClick();

        // A video pick comes back under the video result key, carrying the trimmed file's path
        // rather than the source's.
        List<MediaEntity> picked = shadowOf(sheet.get()).getResultIntent().getParcelableArrayListExtra("com.bilibili.boxing.Boxing.video.result");
        assertEquals(1, picked.size());
        assertEquals(trimmed.getPath(), picked.get(0).getPath());
    }
}
