/*
 * Drives the picture wall inside a Robolectric activity and checks what the grid shows, how taps
 * and deletes behave, and when the wall is on the event bus. setUp lays the wall out at 1080×1920,
 * sets the cap and the listener, adds the add cell and finds the grid. Each test adds models built
 * by uploaded, then calls layOut so that queued main-looper work runs and the RecyclerView binds
 * its cells. Only after that can cell() find a holder by adapter position. cellCount takes the
 * header and footer counts off the wrapping adapter's total, so only wall cells are counted.
 */
package com.daldaro.ptbasicres.ui.view.img;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.daldaro.bigimageview.ImagePreview;
import com.daldaro.bigimageview.bean.MediaInfo;
import com.daldaro.extlib.eventbus.EventBusCenter;
import com.daldaro.ptbasicres.R;
import com.daldaro.ptbasicres.ui.view.img.entity.PhotoWallModel;
import com.daldaro.refreshandload.loadmore.HeaderAndFooterRecyclerViewAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * The picture wall as the upload question (wenda ViewUploadPic) sets it up: at most 9, a listener
 * that opens the picker for the add cell and removes the item it is given, then the add cell.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // a plain Application: the test sets up what it uses
public class ItemPictureViewTest {
    private AppCompatActivity activity;
    private ItemPictureView wall;
    private RecyclerView grid;
    /**
     * Holds one null entry for each add-cell tap the listener sees; removals are not recorded.
     */
    private final List<PhotoWallModel> addTaps = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        wall = new ItemPictureView(activity);
        activity.setContentView(wall, new FrameLayout.LayoutParams(1080, 1920));
        wall.setMaxNum(9, false);
        wall.setListener((model, view) -> {
            if (model == null) {
                addTaps.add(null);
            } else {
                view.removeImage(model);
            }
        }, true);
        wall.initAddView();
        grid = wall.findViewById(R.id.rv_picture_list);
    }

    /** Pictures already uploaded (status -1), as a screen shows them again. */
    private static ArrayList<PhotoWallModel> uploaded(String... paths) {
        ArrayList<PhotoWallModel> list = new ArrayList<>();
        for (String path : paths) {
            PhotoWallModel model = new PhotoWallModel();
            model.setPath(path);
            // Path and net URL get the same string, so assertions on getPath and on the preview's
            // origin URL both see the path that was passed in.
            model.setPhotoNetUrl(path);
            model.setUploadStatus(PhotoWallModel.UPLOAD_SUCCESS);
            list.add(model);
        }
        return list;
    }

    private void layOut() {
        // Queued adapter updates run first; the explicit measure and layout then make the
        // RecyclerView create and bind holders for the visible positions.
        ShadowLooper.idleMainLooper();
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
    }

    /** Cells of the wall, without the list's load-more footer. */
    private int cellCount() {
        HeaderAndFooterRecyclerViewAdapter adapter = (HeaderAndFooterRecyclerViewAdapter) grid.getAdapter();
        // For example, two pictures, the add cell and one footer make the wrapper report 4, and
        // this returns 3.
        return adapter.getItemCount() - adapter.getHeadersCount() - adapter.getFootersCount();
    }

    private View cell(int position) {
        RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(position);
        // If the grid has not bound that position, the test fails with the position in its message
        // rather than a NullPointerException.
        assertNotNull("no cell at " + position, holder);
        return holder.itemView;
    }

    @Test
    public void addedPicturesShowInTheGridBeforeTheAddCell() {
        wall.addMoreImages(uploaded("/sdcard/a.jpg", "/sdcard/b.jpg"));
        layOut();

        // Two pictures plus the add cell at position 2. The delete control is visible on a picture
        // and gone on the add cell.
        assertEquals(3, cellCount());
        assertEquals(2, wall.getPictureNum());
        assertEquals("/sdcard/a.jpg", wall.getPictureModel().get(0).getPath());
        assertEquals(View.VISIBLE, cell(0).findViewById(R.id.ll_delete_sub).getVisibility());
        assertEquals(View.GONE, cell(2).findViewById(R.id.ll_delete_sub).getVisibility());

        // A tap on the add cell reaches the listener with a null model and adds one entry to
        // addTaps.
        cell(2).performClick();
        assertEquals(1, addTaps.size());
    }

    @Test
    public void cellsOfAWallWithoutAPictureWidthKeepTheLayoutHeight() {
        wall.addMoreImages(uploaded("/sdcard/a.jpg"));
        layOut();

        // 76 dp converted at the screen density and rounded: 76 px at density 1.0, 152 px at 2.0.
        // Every cell, the add cell included, keeps this height.
        int layoutHeight = Math.round(76 * activity.getResources().getDisplayMetrics().density);
        for (int position = 0; position < cellCount(); position++) {
            assertEquals(layoutHeight, cell(position).findViewById(R.id.rl_all).getHeight());
        }
    }

    @Test
    public void aFullWallDropsTheAddCell() {
        // Nine pictures reach the cap of 9 set in setUp, so the grid has 9 cells and no model is
        // the add placeholder.
        wall.addMoreImages(uploaded("1", "2", "3", "4", "5", "6", "7", "8", "9"));
        layOut();

        assertEquals(9, cellCount());
        assertEquals(9, wall.getPictureNum());
        for (PhotoWallModel model : wall.getPictureModel()) {
            assertFalse(model.isAdd());
        }
    }

    @Test
    public void deletingAPictureAfterConfirmRemovesIt() {
        wall.addMoreImages(uploaded("/sdcard/a.jpg", "/sdcard/b.jpg"));
        layOut();

        // Delete opens a confirmation dialog first. Confirming removes the first picture, so b
        // moves to index 0, the grid shows one picture plus the add cell, and the dialog closes.
        cell(0).findViewById(R.id.ll_delete_sub).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tvConfirm).performClick();
        layOut();

        assertEquals(1, wall.getPictureNum());
        assertEquals("/sdcard/b.jpg", wall.getPictureModel().get(0).getPath());
        assertEquals(2, cellCount());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void tappingAPictureOpensThePreviewAtItsIndex() {
        wall.addMoreImages(uploaded("/sdcard/a.jpg", "/sdcard/b.jpg", "/sdcard/c.jpg"));
        layOut();

        // Tapping the middle picture starts the preview. The test then reads the index and media
        // list back from ImagePreview's shared instance, which the tap filled.
        cell(1).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(ImagePreview.PREVIEW_ACTIVITY, started.getComponent().getClassName());
        assertEquals(1, ImagePreview.Companion.getInstance().getIndex());
        List<MediaInfo> shown = ImagePreview.Companion.getInstance().getMediaInfoList();
        assertEquals(3, shown.size());
        assertEquals("/sdcard/b.jpg", shown.get(1).getOriginUrl());
        assertEquals(MediaInfo.MEDIA_TYPE_IMAGE, shown.get(1).getMediaType());
        // The picture tap must not reach the listener as an add-cell tap.
        assertTrue(addTaps.isEmpty());
    }

    @Test
    public void aWallTakenOffTheScreenLeavesTheEventBusUntilItComesBack() {
        // Swapping the content view detaches the same wall instance, and setting it again
        // reattaches it. Registration therefore follows attach and detach, not construction.
        activity.setContentView(new View(activity));
        assertFalse(EventBusCenter.Companion.getInstance().getEventBus().isRegistered(wall));

        activity.setContentView(wall);
        assertTrue(EventBusCenter.Companion.getInstance().getEventBus().isRegistered(wall));
    }
}
