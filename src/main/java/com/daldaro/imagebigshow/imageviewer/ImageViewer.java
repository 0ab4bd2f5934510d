/*
 * Shows a list of image media in a full-screen dialog built around a view pager with one page per
 * item. The user can swipe between pages, zoom, tap, long-press and delete, and closes the viewer
 * with a vertical drag or the back key. The Builder gathers the caller's list, listeners and
 * flags, and the viewer reads them live through its builder field, so the list is shared with the
 * caller and any change to it shows once the adapter is notified. Each page's views are created
 * empty and handed to the image loader to fill. Page changes update static state in ImageBaseUtils
 * and the overlay, and ViewerView splits touch between the pager and a swipe-to-dismiss handler.
 */
package com.daldaro.imagebigshow.imageviewer;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.bilibili.boxing.model.entity.impl.ImageMedia;
import com.bilibili.boxing_impl.R;
import com.daldaro.imagebigshow.CustomerScrollView;
import com.daldaro.imagebigshow.SwipeDirectionDetector;
import com.daldaro.imagebigshow.imagelistener.OnBottomSocialOperateListener;
import com.daldaro.imagebigshow.imagelistener.OnDeleteListener;
import com.daldaro.imagebigshow.imagelistener.OnDismissListener;
import com.daldaro.imagebigshow.imagelistener.OnImageDescribeListener;
import com.daldaro.imagebigshow.imagelistener.SwipeToDismissListener;
import com.daldaro.imagebigshow.interfacecallback.AddImageMore;
import com.daldaro.imagebigshow.interfacecallback.ImageLoader;
import com.daldaro.imagebigshow.overlay.DefaultOverlayView;
import com.daldaro.imagebigshow.util.CheckDownloadVideoListener;
import com.daldaro.imagebigshow.util.ImageBaseUtils;
import com.daldaro.photoview.PhotoView;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import java.util.List;

/**
 * The full-screen image viewer: a dialog paging the images (each drawn by the builder's image
 * loader into a zoomable photo view, or a scrolling large-image view for a long picture) under an
 * overlay; a vertical swipe closes it, reaching the last page asks the host for more.
 */
public class ImageViewer implements OnDismissListener, DialogInterface.OnKeyListener {

    /**
     * Every setting is read from here when it is used, not copied, so the viewer and all its pages
     * see the same images list.
     */
    private final Builder<?> builder;
    private final AlertDialog dialog;
    private final ViewPager pager;
    private final PagerAdapter adapter;

    ImageViewer(Builder<?> builder) {
        this.builder = builder;
        Context context = builder.context;
        pager = new ViewPager(context);
        // Views keep saved state only when they have an id, so the pager gets a unique one.
        pager.setId(View.generateViewId());
        adapter = new ImagePagerAdapter();
        pager.setAdapter(adapter);
        // Selecting a page runs onPage; show covers the case where no selection change fires.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                onPage(position);
            }
        });
        View root = new ViewerView(context);
        // The theme decides whether the status bar is hidden; both choices are translucent, so
        // lowering the black background's alpha lets what lies beneath show through.
        dialog = new AlertDialog.Builder(context, builder.shouldStatusBarHide
                ? android.R.style.Theme_Translucent_NoTitleBar_Fullscreen
                : android.R.style.Theme_Translucent_NoTitleBar)
                .setView(root)
                .setOnKeyListener(this)
                .create();
        dialog.setOnShowListener(builder.onShowListener);
        // Wrapped so a host that set no dismiss listener needs no null check elsewhere.
        dialog.setOnDismissListener(d -> {
            if (builder.onDialogDismissListener != null) {
                builder.onDialogDismissListener.onDismiss(d);
            }
        });
    }

    private void onPage(int position) {
        // The current page lives in a static field of ImageBaseUtils, which other code reads.
        ImageBaseUtils.imageCurrentPage = position;
        ImageBaseUtils.setShowTitle(builder.socialOperateContent);
        if (builder.overlayView != null) {
            builder.overlayView.setPosition(position);
        }
        if (builder.imageChangeListener != null) {
            builder.imageChangeListener.onImageChange(position);
        }
        // The host is asked for more every time the last page is selected. Its callback appends to
        // the shared list and notifies, and since getItemPosition returns POSITION_NONE, all pages
        // are rebuilt. With 10 images, selecting index 9 makes the request.
        if (builder.addImageMore != null && position == builder.images.size() - 1) {
            builder.addImageMore.addImage(position, mediaList -> {
                builder.images.addAll(mediaList);
                adapter.notifyDataSetChanged();
            });
        }
    }

    public ImageViewer show() {
        int before = pager.getCurrentItem();
        // No smooth scroll, and the page listener fires only if the item actually changes.
        pager.setCurrentItem(builder.startPosition, false);
        // On a fresh pager, a start position of 0 changes nothing, so onPage is called directly to
        // set the title, overlay and listeners for the first page.
        if (pager.getCurrentItem() == before) {
            onPage(builder.startPosition);
        }
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onDismiss() {
        // Called by the swipe handler once a drag passes its threshold, and by any holder of this
        // viewer as an OnDismissListener, such as the describe listener.
        dismiss();
    }

    /** Tells the host of the deletion and takes the page out; the last one gone closes the viewer. */
    public void delete(int position, String id, String refType) {
        // The host hears of the deletion before the list changes, with the index as it was.
        if (builder.onDeleteListener != null) {
            builder.onDeleteListener.onDelete(position, id, refType);
        }
        // Removes from the caller's own list, which therefore has to be mutable.
        builder.images.remove(position);
        adapter.notifyDataSetChanged();
        // When the last image is gone, the dialog closes and the page refresh below is skipped.
        if (builder.images.isEmpty()) {
            dismiss();
            return;
        }
        ImageBaseUtils.deletePic(position);
        // Refreshes the title, overlay and listeners for whatever item the pager shows after the
        // rebuild.
        onPage(pager.getCurrentItem());
    }

    public void onPause() {
    }

    @Override
    public boolean onKey(DialogInterface d, int keyCode, KeyEvent event) {
        // Only the uncancelled release of the back key is handled. Cancelling also dismisses the
        // dialog, so the host's dismiss listener still runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled()) {
            d.cancel();
            return true;
        }
        return false;
    }

    /** A long picture (over three times as tall as wide) goes to the scrolling large-image view. */
    private static boolean isLong(ImageMedia media) {
        // An unknown width of 0 never counts as long. 1080 by 4000 is long because 4000 > 3240;
        // 1080 by 3000 is not.
        return media.getWidth() > 0 && media.getHeight() > 3 * media.getWidth();
    }

    private class ImagePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return builder.images.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Makes every notifyDataSetChanged destroy and rebuild all live pages, which is how
            // deletions and appended images appear.
            return POSITION_NONE;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            Context context = container.getContext();
            // Each page stacks the scroll view holding the large-image view, the photo view above
            // it, then the loading and error views centered and the error text at the bottom; the
            // loader decides which of these to fill.
            FrameLayout page = new FrameLayout(context);
            CustomerScrollView scrollView = new CustomerScrollView(context);
            SubsamplingScaleImageView longImageView = new SubsamplingScaleImageView(context);
            scrollView.addView(longImageView);
            PhotoView photoView = new PhotoView(context);
            photoView.setZoomable(builder.isZoomingAllowed);
            // A tap asks the host to show the description and passes the viewer, so the host can
            // close it.
            photoView.setOnViewTapListener((v, x, y) -> {
                if (builder.imageDescribeListener != null) {
                    builder.imageDescribeListener.onShowDescribe(ImageViewer.this);
                }
            });
            // Long press is wired only when saving is allowed and a listener exists; otherwise the
            // photo view keeps its own long-click behavior.
            if (builder.canLongPressedSave && builder.longPressedListener != null) {
                photoView.setOnLongClickListener(v -> {
                    builder.longPressedListener.onLongPressed();
                    return true;
                });
            }
            LottieAnimationView loading = new LottieAnimationView(context);
            ImageView errorDef = new ImageView(context);
            errorDef.setImageResource(android.R.drawable.ic_menu_report_image);
            TextView errorText = new TextView(context);
            errorText.setTextColor(Color.WHITE);
            page.addView(scrollView);
            page.addView(photoView);
            FrameLayout.LayoutParams center = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER);
            page.addView(loading, center);
            page.addView(errorDef, center);
            page.addView(errorText, new FrameLayout.LayoutParams(center.width, center.height,
                    android.view.Gravity.CENTER_HORIZONTAL | android.view.Gravity.BOTTOM));
            ImageMedia media = builder.images.get(position);
            boolean longPic = isLong(media);
            // Only long pictures show the scroll view; the loader decides what to do with the
            // photo view.
            scrollView.setVisibility(longPic ? View.VISIBLE : View.GONE);
            // Without a loader, the page keeps only its empty views.
            if (builder.imageLoader != null) {
                builder.imageLoader.display(longPic, scrollView, longImageView, photoView, loading, errorDef, errorText, media, position);
            }
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The page objects are the views that instantiateItem returns, so they are removed as
            // views.
            container.removeView((View) object);
        }
    }

    /** The dialog's view: background, the pager in a swipe-to-dismiss frame, the overlay on top. */
    private class ViewerView extends FrameLayout implements SwipeToDismissListener.OnViewMoveListener {
        /**
         * Black layer whose alpha follows the drag.
         */
        private final View background;
        /**
         * Holds the pager; the swipe handler moves this frame, not the pager itself.
         */
        private final FrameLayout dismissView;
        private final SwipeToDismissListener swipeListener;
        private final SwipeDirectionDetector directionDetector;
        /**
         * Direction of the current gesture: null until the detector decides, and null after a tap.
         */
        private SwipeDirectionDetector.Direction direction;

        ViewerView(Context context) {
            super(context);
            background = new View(context);
            background.setBackgroundColor(Color.BLACK);
            // The order of the addView calls sets the drawing order: background, then the pager
            // frame, then the overlay on top.
            addView(background);
            dismissView = new FrameLayout(context);
            dismissView.addView(pager);
            addView(dismissView);
            if (builder.overlayView != null) {
                addView(builder.overlayView);
            }
            swipeListener = new SwipeToDismissListener(dismissView, ImageViewer.this, this);
            directionDetector = new SwipeDirectionDetector(context) {
                @Override
                public void onDirectionDetected(Direction detected) {
                    direction = detected;
                }
            };
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent event) {
            // The down always goes to the swipe handler so it records its start y, because the
            // direction is still unknown and later events may be routed to it.
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                direction = null;
                swipeListener.onTouch(dismissView, event);
            }
            // Every event feeds the detector, which sets the direction once the finger passes the
            // slop.
            directionDetector.onTouchEvent(event);
            // Once a vertical direction is known, and if swiping is allowed and
            // ImageBaseUtils.isScroll is false, events go to the swipe handler instead of the
            // children, including the final up that decides dismissal. Horizontal or undecided
            // gestures go to the pager. A tap sets the direction to null on up, so its up reaches
            // the children.
            if (builder.isSwipeToDismissAllowed && !ImageBaseUtils.isScroll
                    && (direction == SwipeDirectionDetector.Direction.UP || direction == SwipeDirectionDetector.Direction.DOWN)) {
                return swipeListener.onTouch(dismissView, event);
            }
            return super.dispatchTouchEvent(event);
        }

        @Override
        public void onViewMove(float translationY, int viewHeight) {
            // Fades by a quarter of the fraction dragged: for a 1600px view, a 400px drag gives 1
            // - 0.25/4 = 0.9375, and a full-height drag would give 0.75.
            float alpha = 1.0F - Math.abs(translationY) / viewHeight / 4.0F;
            background.setAlpha(alpha);
            if (builder.overlayView != null) {
                builder.overlayView.setAlpha(alpha);
            }
        }
    }

    /**
     * Receives the index of each page onPage handles, including the start page.
     */
    public interface OnImageChangeListener {
        void onImageChange(int position);
    }

    /**
     * Fires on a long press of a photo view, and only when canLongPressedSave is set.
     */
    public interface OnImageLongPressedListener {
        void onLongPressed();
    }

    /**
     * Collects settings for the viewer; the type parameter only constrains the list passed in.
     */
    public static class Builder<T extends ImageMedia> {
        private final Context context;
        private final List<ImageMedia> images;
        private ImageLoader imageLoader;
        private boolean shouldStatusBarHide;
        /**
         * Swiping and zooming default to on; the start position defaults to the first page.
         */
        private boolean isSwipeToDismissAllowed = true;
        private boolean isZoomingAllowed = true;
        private int startPosition;
        private DefaultOverlayView overlayView;
        private OnDeleteListener onDeleteListener;
        private AddImageMore addImageMore;
        private OnImageDescribeListener imageDescribeListener;
        private OnImageLongPressedListener longPressedListener;
        private OnImageChangeListener imageChangeListener;
        private DialogInterface.OnShowListener onShowListener;
        private DialogInterface.OnDismissListener onDialogDismissListener;
        private boolean canLongPressedSave;
        private String socialOperateContent;

        @SuppressWarnings("unchecked")
        public Builder(@NonNull Context context, @NonNull List<T> images) {
            this.context = context;
            // Keeps the caller's list itself, not a copy; the viewer appends loaded images to it
            // and removes deleted ones.
            this.images = (List<ImageMedia>) images;
        }

        public Builder<T> setImageLoader(ImageLoader imageLoader) { this.imageLoader = imageLoader; return this; }
        public Builder<T> hideStatusBar(boolean hide) { this.shouldStatusBarHide = hide; return this; }
        public Builder<T> allowSwipeToDismiss(boolean allowed) { this.isSwipeToDismissAllowed = allowed; return this; }
        public Builder<T> allowZooming(boolean allowed) { this.isZoomingAllowed = allowed; return this; }
        public Builder<T> setStartPosition(int position) { this.startPosition = position; return this; }
        public Builder<T> setOverlayView(DefaultOverlayView overlayView) { this.overlayView = overlayView; return this; }
        public Builder<T> addDeleteImageListener(OnDeleteListener listener) { this.onDeleteListener = listener; return this; }
        /**
         * Sets the AddImageMore callback that onPage invokes when the last page is selected.
         */
        public Builder<T> addImageLoader(AddImageMore addImageMore) { this.addImageMore = addImageMore; return this; }
        public Builder<T> addImageDescribe(OnImageDescribeListener listener) { this.imageDescribeListener = listener; return this; }
        public Builder<T> addImageLongPressedListener(OnImageLongPressedListener listener) { this.longPressedListener = listener; return this; }
        public Builder<T> setImageChangeListener(OnImageChangeListener listener) { this.imageChangeListener = listener; return this; }
        public Builder<T> setOnShowListener(DialogInterface.OnShowListener listener) { this.onShowListener = listener; return this; }
        public Builder<T> setOnDialogDismissListener(DialogInterface.OnDismissListener listener) { this.onDialogDismissListener = listener; return this; }
        /**
         * A long press reaches the listener only when this is true.
         */
        public Builder<T> setCanLongPressedSave(boolean can) { this.canLongPressedSave = can; return this; }

        /** The text each page's title falls back to when its item has no description. */
        public Builder<T> setSocialOperateContent(String content) { this.socialOperateContent = content; return this; }

        // The social bar, the resource id and the video check are set on the overlay by the
        // caller itself; the viewer takes them as its builder's API has them.
        public Builder<T> setShowSocialOperateBottom(boolean show) { return this; }
        public Builder<T> setOnlyShowSocialOperateContent(boolean only) { return this; }
        public Builder<T> setPerferCount(int count) { return this; }
        public Builder<T> setPerferState(boolean state) { return this; }
        public Builder<T> setReplyCount(int count) { return this; }
        public Builder<T> addOnBottomSocialOperateListener(OnBottomSocialOperateListener listener) { return this; }
        public Builder<T> setResourceId(String resourceId) { return this; }
        public Builder<T> setVideoPlayListener(CheckDownloadVideoListener listener) { return this; }

        public ImageViewer show() {
            // Each call builds a new dialog and pager from the current settings.
            return new ImageViewer(this).show();
        }
    }
}
