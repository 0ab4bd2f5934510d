/*
 * Drives the photo and album screens under Robolectric from the outside. Each test opens
 * ShootActivity with the extras a picture or video question uses, clicks through to a second
 * screen, builds that screen from the intent ShootActivity started, and clicks its confirm button.
 * It then feeds that screen's result back into ShootActivity and checks the media list
 * ShootActivity returns. A camera shadow and two fake MediaStore providers supply the picture
 * bytes and album rows. Each provider's static path must be set before the provider is registered
 * and queried.
 */
package com.daldaro.health.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bilibili.boxing.model.entity.MediaEntity;
import com.taldanor.health.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowContentResolver;

/** Taking a photo for an answer: the camera page, the photo shown for checking, and the photo handed back. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShootActivityTest.JpegCamera.class)
public class ShootActivityTest {

    /** Robolectric's camera hands an empty picture; this one hands a small JPEG, as a sensor would. */
    @Implements(Camera.class)
    public static class JpegCamera extends ShadowCamera {
        /**
         * Robolectric injects the real Camera behind this shadow, so the picture callback receives
         * the same instance that takePicture was called on.
         */
        @RealObject
        private Camera camera;

        /**
         * Replaces takePicture for every Camera in these tests: the shutter and raw callbacks are
         * never called, and the jpeg callback runs at once, inside takePicture itself.
         */
        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // A blank 40×30 bitmap compressed at quality 90 gives a small but real JPEG that
            // BitmapFactory can decode again, which the first test checks on the saved file.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            jpeg.onPictureTaken(out.toByteArray(), camera);
        }
    }

    @Test
    public void aPhotoTakenIsCheckedAndHandedBack() throws Exception {
        // Registers camera id 0 with a default CameraInfo so that opening the camera finds a
        // device; each test repeats this.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        // As ViewUploadPic opens it for a picture question.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ShootActivity.class)
                .putExtra("ImageType", 1).putExtra("already_show_num_key", 0);
        // setup runs create, start and resume, so the views clicked below already exist.
        ShootActivity shoot = Robolectric.buildActivity(ShootActivity.class, open).setup().get();

        shoot.findViewById(R.id.tvPhoto).performClick();
        shoot.findViewById(R.id.ivOk).performClick();
        // The next button may only show after several looper turns, so the test polls for it
        // rather than checking once.
        await(() -> shoot.findViewById(R.id.flNext2).isShown());

        shoot.findViewById(R.id.tvNext2).performClick();
        // Robolectric records a started activity instead of launching it, so the check screen is
        // built by hand from the recorded intent.
        Intent check = shadowOf(shoot).getNextStartedActivityForResult().intent;
        assertEquals(MediaShowImgActivity.class.getName(), check.getComponent().getClassName());
        MediaShowImgActivity show = Robolectric.buildActivity(MediaShowImgActivity.class, check).setup().get();
        show.findViewById(R.id.tv_next).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(show).getResultCode());

        // Delivers the check screen's result to ShootActivity as onActivityResult; with RESULT_OK
        // it finishes and passes the photo list on.
        shadowOf(shoot).receiveResult(check, Activity.RESULT_OK, shadowOf(show).getResultIntent());
        assertTrue(shoot.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(shoot).getResultCode());
        ArrayList<MediaEntity> photos = shadowOf(shoot).getResultIntent().getParcelableArrayListExtra("com.bilibili.boxing.Boxing.result");
        assertEquals(1, photos.size());
        // The returned path must name a non-empty file that decodes as a bitmap, which shows that
        // the camera's picture was written out.
        File photo = new File(photos.get(0).getPath());
        assertTrue(photo.length() > 0);
        assertNotNull(BitmapFactory.decodeFile(photo.getPath()));
    }

    /** MediaStore as the device holds it: one photo in the images table, no videos. */
    public static class OnePhotoMediaStore extends ContentProvider {
        /**
         * Static, so the test can set it before creating and registering the provider; it stays
         * set for later tests in the same JVM.
         */
        public static String photoPath;

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            // The cursor takes the caller's projection as its columns, and addRow throws unless
            // the row has exactly as many values as there are columns, so this row fits only a
            // seven-column projection.
            MatrixCursor rows = new MatrixCursor(columns);
            // Any other URI, such as the video table, gets an empty cursor with the same columns,
            // which reads as no media.
            if (uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) {
                rows.addRow(new Object[]{"7", photoPath, "7", "image/jpeg", 1000L, "knee", "42"});
            }
            return rows;
        }
        /**
         * Insert, delete and update do nothing, so nothing the screens write reaches this album.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void aPhotoPickedInTheAlbumIsPreviewedAndHandedBack() throws Exception {
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "knee.jpg");
        // Writes a few bytes as the photo file, so the path in the provider row names a real file
        // with content.
        java.nio.file.Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        OnePhotoMediaStore.photoPath = photo.getPath();
        // Registers the fake under the MediaStore authority, so content resolver queries for
        // images and videos reach it.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new OnePhotoMediaStore());
        // Grants storage read permission so the album screen may query MediaStore.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ShootActivity.class)
                .putExtra("ImageType", 1).putExtra("already_show_num_key", 0);
        ShootActivity shoot = Robolectric.buildActivity(ShootActivity.class, open).setup().get();

        shoot.findViewById(R.id.tvAlbum).performClick();
        RecyclerView grid = shoot.findViewById(R.id.media_recycleview);
        // The grid fills only after the album query returns, so the test waits until a bound media
        // cell appears.
        await(() -> mediaCell(grid) != null);
        mediaCell(grid).performClick();

        Intent preview = shadowOf(shoot).getNextStartedActivityForResult().intent;
        assertEquals(BoxingViewActivity.class.getName(), preview.getComponent().getClassName());
        BoxingViewActivity view = Robolectric.buildActivity(BoxingViewActivity.class, preview).setup().get();
        view.findViewById(R.id.ivNum).performClick(); // ticks the photo shown
        view.findViewById(R.id.tv_next).performClick();
        // Hands the preview's result back as the check screen's was in the first test;
        // ShootActivity then finishes with the ticked photo.
        shadowOf(shoot).receiveResult(preview, Activity.RESULT_OK, shadowOf(view).getResultIntent());

        assertTrue(shoot.isFinishing());
        ArrayList<MediaEntity> picked = shadowOf(shoot).getResultIntent().getParcelableArrayListExtra("com.bilibili.boxing.Boxing.result");
        assertEquals(1, picked.size());
        // The returned entity carries the exact path that the provider row gave.
        assertEquals(photo.getPath(), picked.get(0).getPath());
    }

    /** MediaStore holding one 5 s video and no photos. */
    public static class OneVideoMediaStore extends OnePhotoMediaStore {
        /**
         * Unlike photoPath, this names a file that is never created, so only the path travels
         * through the row and into the result.
         */
        static String videoPath;

        @Override public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            MatrixCursor rows = new MatrixCursor(columns);
            if (uri.equals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI)) {
                // Eight values, so this row fits only an eight-column video projection; the last
                // value is the 5000 that the class comment gives as 5 s.
                rows.addRow(new Object[]{"8", videoPath, "9", "video/mp4", 900L, "walk", "43", "5000"});
            }
            return rows;
        }
    }

    @Test
    public void aVideoTickedInTheAlbumIsPreviewedAndHandedBack() throws Exception {
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        OneVideoMediaStore.videoPath = new File(RuntimeEnvironment.getApplication().getCacheDir(), "walk.mp4").getPath();
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new OneVideoMediaStore());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        // As ViewUploadPic opens it for a video question; the album shows first.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ShootActivity.class)
                .putExtra("ImageType", 2).putExtra("already_show_num_key", 0);
        ShootActivity shoot = Robolectric.buildActivity(ShootActivity.class, open).setup().get();

        RecyclerView grid = shoot.findViewById(R.id.media_recycleview);
        await(() -> mediaCell(grid) != null);
        // In the video grid each cell shows its own tick; the test ticks the video first and
        // expects the next bar to appear before any preview is opened.
        View tick = mediaCell(grid).findViewById(R.id.tv_item_check);
        assertTrue(tick.isShown());
        tick.performClick();
        assertTrue(shoot.findViewById(R.id.flNext).isShown());

        mediaCell(grid).performClick();
        Intent preview = shadowOf(shoot).getNextStartedActivityForResult().intent;
        BoxingViewActivity view = Robolectric.buildActivity(BoxingViewActivity.class, preview).setup().get();
        // The preview's number view is polled for because it may show only after the ticked video
        // has loaded.
        await(() -> view.findViewById(R.id.tvNum).isShown()); // the video shown, ticked
        view.findViewById(R.id.tv_next).performClick();
        shadowOf(shoot).receiveResult(preview, Activity.RESULT_OK, shadowOf(view).getResultIntent());

        assertTrue(shoot.isFinishing());
        ArrayList<MediaEntity> picked = shadowOf(shoot).getResultIntent().getParcelableArrayListExtra("com.bilibili.boxing.Boxing.result");
        assertEquals(1, picked.size());
        assertEquals(OneVideoMediaStore.videoPath, picked.get(0).getPath());
    }

    /** The preview's thumbnail strip holds each photo of the album once, after every page is in. */
    @Test
    public void thePreviewStripHoldsEachPhotoOnce() throws Exception {
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "knee.jpg");
        java.nio.file.Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        OnePhotoMediaStore.photoPath = photo.getPath();
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new OnePhotoMediaStore());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        ShootActivity shoot = Robolectric.buildActivity(ShootActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ShootActivity.class).putExtra("ImageType", 1).putExtra("already_show_num_key", 0)).setup().get();
        shoot.findViewById(R.id.tvAlbum).performClick();
        RecyclerView grid = shoot.findViewById(R.id.media_recycleview);
        await(() -> mediaCell(grid) != null);
        mediaCell(grid).performClick();

        BoxingViewActivity view = Robolectric.buildActivity(BoxingViewActivity.class,
                shadowOf(shoot).getNextStartedActivityForResult().intent).setup().get();
        await(() -> view.findViewById(R.id.pager).isShown());
        // Each round advances the main looper by 100 ms of fake time and sleeps 10 ms of real
        // time, twenty rounds in all, so a page loaded in the background can post back before the
        // count is read.
        for (int i = 0; i < 20; i++) { // the album's next (empty) page comes in too
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        // One photo in the provider must give exactly one thumbnail; a count of 2 would mean the
        // later page added it again.
        assertEquals(1, ((RecyclerView) view.findViewById(R.id.video_recycleView)).getAdapter().getItemCount());
    }

    /**
     * Scans only the grid's attached children and returns the first whose media_layout is tagged
     * with a MediaEntity, or null while no cell is bound; callers poll it through await before
     * clicking.
     */
    private static View mediaCell(RecyclerView grid) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i).findViewById(R.id.media_layout);
            if (cell != null && cell.getTag() instanceof MediaEntity) {
                return cell;
            }
        }
        return null;
    }

    /**
     * Waits up to 10 s of wall-clock time. Each round advances the main looper by 100 ms and
     * sleeps 10 ms so that other threads can run. The final assertion checks the condition again,
     * so a timeout fails the test instead of returning quietly.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }
}
