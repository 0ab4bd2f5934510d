/*
 * Drives the image viewer dialog that ImageBaseUtils.Builder opens over a plain host activity,
 * using real PNG files written to the cache directory as the photos. Each test builds the viewer
 * and idles the main looper. It then reaches the views by id, or by walking the decor view with
 * find, and acts on them by click, page change or synthetic touch drag. Decoding and saving finish
 * asynchronously, so two tests poll with short sleeps and looper idles until a drawable or file
 * appears.
 */
package com.daldaro.imagebigshow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bilibili.boxing.model.entity.impl.ImageMedia;
import com.bilibili.boxing_impl.R;
import com.daldaro.commlibrary.StringUtils;
import com.daldaro.imagebigshow.overlay.DefaultOverlayView;
import com.daldaro.imagebigshow.util.ImageBaseUtils;
import com.daldaro.photoview.PhotoView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

/**
 * The image viewer as a host app opens it: three local photos, the second one tapped.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageViewerTest {

    @Test
    public void opensAtTheTappedPhotoAndPagesToTheNext() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new ImageBaseUtils.Builder(host).photoWallModel(photos(host)).position(1).show();
        // Runs whatever the viewer posted to the main looper before the dialog is looked up.
        shadowOf(Looper.getMainLooper()).idle();

        Dialog viewer = ShadowDialog.getLatestDialog();
        assertTrue(viewer.isShowing());
        ViewPager pager = find(viewer.getWindow().getDecorView(), ViewPager.class);
        TextView title = viewer.findViewById(R.id.tv_tital), page = viewer.findViewById(R.id.tv_page);
        // Position 1 is the second of three photos, so the title is that photo's name and the
        // counter reads position plus one over the count: 2/3.
        assertEquals(1, pager.getCurrentItem());
        assertEquals("second", title.getText().toString());
        assertEquals("2/3", page.getText().toString());

        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("third", title.getText().toString());
        assertEquals("3/3", page.getText().toString());
        // Polls up to 50 times, 100 ms apart (about five seconds), idling after each sleep so a
        // finished decode reaches the view; find returns the first PhotoView met depth-first.
        for (int i = 0; i < 50 && find(pager, PhotoView.class).getDrawable() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(find(pager, PhotoView.class).getDrawable());
    }

    @Test
    public void theConfirmedDeleteTellsTheHostAndShowsTheNextPhoto() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<ImageMedia> photos = photos(host);
        List<String> deleted = new ArrayList<>();
        new ImageBaseUtils.Builder(host).photoWallModel(photos).position(1).isShowSave(false).isShowDelete(true)
                .onDeleteListener((position, id, refType) -> deleted.add(position + ":" + id + ":" + refType)).show();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog viewer = ShadowDialog.getLatestDialog();

        // The delete icon brings up the confirmation panel, checked visible next; the host's
        // listener is checked only after the confirm click.
        viewer.findViewById(R.id.iv_delete).performClick();
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.rl_delect).getVisibility());
        viewer.findViewById(R.id.tv_delect_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The listener string is position:id:refType, so removing the second photo gives 1, the id
        // "second" given as the constructor's first argument, and the type "1" set in photos. The
        // pager then holds two pages and shows the photo that followed.
        assertEquals(Arrays.asList("1:second:1"), deleted);
        assertEquals(2, find(viewer.getWindow().getDecorView(), ViewPager.class).getAdapter().getCount());
        assertEquals("third", ((TextView) viewer.findViewById(R.id.tv_tital)).getText().toString());
        assertEquals("2/2", ((TextView) viewer.findViewById(R.id.tv_page)).getText().toString());
    }

    @Test
    public void longPressSavingAPhotoWithoutATypeSavesThePhotoNotAVideo() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ImageMedia photo = photos(host).get(0);
        // An empty type with a video path set is the case under test; the clip file is never
        // created, and the photo's own file is the one expected.
        photo.setRefType("");
        photo.setVideoPath(new File(host.getCacheDir(), "clip.mp4").getPath());
        File album = new File(host.getCacheDir(), "album");
        // Makes StatFs report 10,000 free blocks on external storage instead of the shadow's
        // defaults.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 10_000, 10_000, 10_000);
        new ImageBaseUtils.Builder(host).photoWallModel(Arrays.asList(photo)).picPath(album.getPath())
                .setCanLongPressedSave(true).show();
        shadowOf(Looper.getMainLooper()).idle();

        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), PhotoView.class).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSavePic).performClick();
        File saved = new File(album, StringUtils.md5Encrypt("/first.png") + ".jpg"); // named from the photo's path
        // The save completes asynchronously, so the file is awaited for up to about five seconds.
        for (int i = 0; i < 50 && !saved.isFile(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(saved.isFile());
    }

    @Test
    public void aShortDragGoesBackAndALongOneClosesTheViewer() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        boolean[] closed = new boolean[1];
        new ImageBaseUtils.Builder(host).photoWallModel(photos(host)).position(0)
                .setOnDialogDismissListener(dialog -> closed[0] = true).show();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog viewer = ShadowDialog.getLatestDialog();
        // The overlay's parent is the root that receives the drags; its height scales both of
        // them.
        View root = (View) find(viewer.getWindow().getDecorView(), DefaultOverlayView.class).getParent();
        int height = root.getHeight();

        // A drag of a tenth of the height leaves the dialog open, while half the height closes it
        // and fires the dismiss listener.
        drag(root, height / 10f);
        assertTrue(viewer.isShowing());
        drag(root, height / 2f);
        assertFalse(viewer.isShowing());
        assertTrue(closed[0]);
    }

    private static void drag(View root, float dy) {
        // Starts at mid-width, a quarter of the way down, so even a half-height drag ends inside
        // the view: 0.25h + 0.5h = 0.75h.
        float x = root.getWidth() / 2f, y = root.getHeight() / 4f;
        root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        // Four MOVE events, 10 ms apart, each advance a quarter of dy; the UP at 50 ms lands at
        // the full offset.
        for (int step = 1; step <= 4; step++) {
            root.dispatchTouchEvent(MotionEvent.obtain(0, step * 10, MotionEvent.ACTION_MOVE, x, y + dy * step / 4, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y + dy, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Three local photos, each titled by its name, each one deletable. */
    private static List<ImageMedia> photos(Activity host) throws Exception {
        List<ImageMedia> photos = new ArrayList<>();
        for (String name : new String[]{"first", "second", "third"}) {
            File file = new File(host.getCacheDir(), name + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            ImageMedia photo = new ImageMedia(name, file.getPath());
            // Type "1" is the value the delete test reads back in its listener string.
            photo.setRefType("1");
            photo.setImageTitle(name);
            photo.setShowDeletePic(true);
            photos.add(photo);
        }
        return photos;
    }

    private static <V extends View> V find(View view, Class<V> type) {
        // Depth-first search: the view itself if it matches, else the first match among children
        // in index order, or null when there is none.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
