/*
 * Shows one media item's video full screen inside an AlertDialog. Builder collects options and
 * callbacks, and build() passes them to the constructor. The constructor creates a
 * VideoViewerView, wires the delete, zoom, swipe, dismiss, background and overlay settings into
 * it, and wraps it in a translucent dialog. show() binds the video to the view and then shows the
 * dialog. Closing can start from a finished swipe in the view, from the back key or from
 * dismiss(). Each of these ends in the dialog's dismiss listener, which notifies the caller's
 * listeners and has the view release its player.
 */
package com.daldaro.imagebigshow.videoplayer;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.KeyEvent;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.annotation.Px;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AlertDialog;

import com.daldaro.imagebigshow.imagelistener.OnBottomSocialOperateListener;
import com.daldaro.imagebigshow.imagelistener.OnDeleteListener;
import com.daldaro.imagebigshow.imagelistener.OnImageDescribeListener;
import com.daldaro.imagebigshow.interfacecallback.AddImageMore;
import com.daldaro.imagebigshow.interfacecallback.ImageLoader;
import com.daldaro.imagebigshow.overlay.DefaultOverlayView;
import com.daldaro.imagebigshow.util.ImageBaseUtils;
import com.bilibili.boxing.model.entity.impl.ImageMedia;
import com.bilibili.boxing_impl.R;

/**
 * Acts as the view's dismiss listener, so a finished swipe closes the dialog, and as the dialog's
 * key listener for back-key handling.
 */
public class VideoViewer implements com.daldaro.imagebigshow.imagelistener.OnDismissListener, DialogInterface.OnKeyListener {

    private final static String TAG = VideoViewer.class.getSimpleName();

    private AlertDialog dialog;
    private VideoViewerView viewer;
    /**
     * Kept after construction because show() reads the media and playback options from it.
     */
    private Builder builder;

    /**
     * Package-private, so callers go through Builder.build(), show() or dismiss(). The dialog and
     * view exist once this returns, but nothing is displayed until show().
     */
    VideoViewer(Builder builder) {
        this.builder = builder;
        createDialog();
    }

    /**
     * Configures the view before the dialog is built, so the dialog receives a fully wired content
     * view. Listeners left null on the Builder are passed on as null.
     */
    private void createDialog() {
        viewer = new VideoViewerView(builder.context);
        viewer.addDeleteListener(builder.mOnDeleteListener);
        viewer.allowZooming(builder.isZoomingAllowed);
        viewer.allowSwipeToDismiss(builder.isSwipeToDismissAllowed);
        // A completed swipe in the view calls back into onDismiss() here, which closes the dialog.
        viewer.setOnDismissListener(this);
        viewer.setBackgroundColor(builder.backgroundColor);
        viewer.setOverlayView(builder.overlayView);

        dialog = new AlertDialog.Builder(builder.context, getDialogStyle())
                .setView(viewer)
                .setOnKeyListener(this)
                .create();

        // getWindow() is available once create() has run, and the style sets the window's show and
        // hide transitions.
        dialog.getWindow().setWindowAnimations(R.style.imageviewer_animation_style);

        // Runs however the dialog closes, including cancel() from the back key. The order is the
        // caller's simple listener first, then the view stops and releases its player, then the
        // caller's DialogInterface listener receives this dialog.
        dialog.setOnDismissListener(dialogInterface -> {
            if (builder.onDismissListener != null) {
                builder.onDismissListener.onDismiss();
            }

            viewer.onDismiss();
            if (builder.mOnDialogDismissListener != null) {
                builder.mOnDialogDismissListener.onDismiss(dialog);
            }
        });

        // A null listener leaves the dialog without a show callback.
        dialog.setOnShowListener(builder.mOnShowListener);
    }

    /**
     * The fullscreen translucent theme is picked when hideStatusBar(true) was set, which hides the
     * status bar while the dialog shows; otherwise the status bar stays visible.
     */
    @StyleRes
    private int getDialogStyle() {
        return builder.shouldStatusBarHide
                ? android.R.style.Theme_Translucent_NoTitleBar_Fullscreen
                : android.R.style.Theme_Translucent_NoTitleBar;
    }

    /**
     * Acts only when the dialog is currently showing, so a call before show() or after the dialog
     * has closed does nothing.
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Called by the view when a swipe completes. It calls dialog.dismiss() without the showing
     * check, which fires the dismiss listener set in createDialog.
     */
    @Override
    public void onDismiss() {
        dialog.dismiss();
    }

    /**
     * Only the release of the back key closes the dialog, and only when the key event was not
     * canceled; cancel() also fires the dismiss listener. The press of the back key is consumed by
     * the final return because it is not a volume key.
     */
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled()) {
            dialog.cancel();

            return true;
        }

        // consume every key except the volume keys
        return keyCode != KeyEvent.KEYCODE_VOLUME_UP && keyCode != KeyEvent.KEYCODE_VOLUME_DOWN;
    }

    /**
     * Forwards a pause to the view, which passes it to its player unless the player has already
     * been released.
     */
    public void onPause() {
        if (viewer != null) {
            viewer.onPause();
        }
    }

    /**
     * Starts from the defaults set in the constructor, and every setter returns this for chaining.
     */
    public static class Builder<T> {

        private Context context;
        @ColorInt
        private int backgroundColor;
        private OnImageChangeListener imageChangeListener;
        private int startPosition;
        private int imageMarginPixels;
        private int[] containerPaddingPixels;
        private boolean shouldStatusBarHide;
        private boolean isZoomingAllowed;
        private boolean isSwipeToDismissAllowed;
        private DefaultOverlayView overlayView;
        /**
         * Typed with the imagelistener interface rather than the nested
         * VideoViewer.OnDismissListener; createDialog calls it first when the dialog closes.
         */
        private com.daldaro.imagebigshow.imagelistener.OnDismissListener onDismissListener;

        private OnDeleteListener mOnDeleteListener;
        /**
         * Receives the dialog itself, after the view has released its player.
         */
        private DialogInterface.OnDismissListener mOnDialogDismissListener;
        private DialogInterface.OnShowListener mOnShowListener;

        //是否立即播放
        public boolean mPlayVideoNow;
        //要播放的视频位置
        public int mPlayVideoPosition;

        private ImageLoader imageLoader;
        private ImageMedia mImageMedia;

        //跳转到详情界面的资源ID
        private String mResourceId;
        //跳转到详情界面的评论数量
        private int mReplyCount;
        //跳转到详情界面的点赞数量
        private int mPerferCount;
        //跳转到详情界面的点赞状态
        private boolean mPerferState;

        //底部社交操作栏显示
        private boolean mShowSocialOperateBottom;
        //只显示评论
        private boolean mOnlyShowSocialOperateContent;
        //待操作的评论id集合
        private String mSocialOperateContent;
        //资源描述
        private OnImageDescribeListener mOnImageDescribeListener;
        //加载更多
        private AddImageMore addImageMores;

        private OnBottomSocialOperateListener mOnBottomSocialOperateListener;

        /**
         * Defaults are a black background, zero padding on all four sides, a visible status bar,
         * zoom and swipe-to-dismiss allowed, and the social bar hidden. The media item is required
         * because show() binds it to the player.
         */
        public Builder(@NonNull Context context, @NonNull ImageMedia imageMedia) {
            this.backgroundColor = Color.BLACK;
            this.containerPaddingPixels = new int[4];
            this.shouldStatusBarHide = false;
            this.isZoomingAllowed = true;
            this.isSwipeToDismissAllowed = true;
            this.mShowSocialOperateBottom = false;
            this.mOnlyShowSocialOperateContent = false;
            this.mPerferState = false;

            this.context = context;
            this.mImageMedia = imageMedia;
        }

        public Builder addDeleteImageListener(OnDeleteListener onDeleteListener) {
            this.mOnDeleteListener = onDeleteListener;
            return this;
        }

        public Builder addDismissImageListener(com.daldaro.imagebigshow.imagelistener.OnDismissListener dismissListener) {
            this.onDismissListener = dismissListener;
            return this;
        }

        public Builder addImageDescribe(OnImageDescribeListener mOnImageDescribeListener) {
            this.mOnImageDescribeListener = mOnImageDescribeListener;
            return this;
        }

        /**
         * Stores the AddImageMore callback; the ImageLoader is set through setImageLoader instead.
         */
        public Builder addImageLoader(AddImageMore addImageMores) {
            this.addImageMores = addImageMores;
            return this;
        }

        public Builder addOnBottomSocialOperateListener(OnBottomSocialOperateListener onBottomSocialOperateListener) {
            this.mOnBottomSocialOperateListener = onBottomSocialOperateListener;
            return this;
        }

        public Builder allowSwipeToDismiss(boolean isSwipeToDismissAllowed) {
            this.isSwipeToDismissAllowed = isSwipeToDismissAllowed;

            return this;
        }

        public Builder allowZooming(boolean isZoomingAllowed) {
            this.isZoomingAllowed = isZoomingAllowed;
            return this;
        }

        /**
         * Each call creates a new VideoViewer with its own dialog and player view.
         */
        public VideoViewer build() {
            return new VideoViewer(this);
        }

        /**
         * Builds a new viewer, resets the shared ImageBaseUtils.imageCurrentPage to 0 and calls
         * dismiss() on that viewer. Its dialog has never been shown, so dismiss() finds it not
         * showing and closes nothing.
         */
        public VideoViewer dismiss() {
            VideoViewer viewer = build();
            ImageBaseUtils.imageCurrentPage = 0;
            viewer.dismiss();
            return viewer;
        }

        public Builder hideStatusBar(boolean shouldStatusBarHide) {
            this.shouldStatusBarHide = shouldStatusBarHide;
            return this;
        }

        public Builder setBackgroundColor(@ColorInt int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        /**
         * Resolves the color resource through the builder's context and stores the resulting ARGB
         * int.
         */
        public Builder setBackgroundColorRes(@ColorRes int backgroundColorRes) {
            return setBackgroundColor(context.getResources().getColor(backgroundColorRes));
        }

        /**
         * Each dimension is read in pixels and rounded, so 10.6px becomes 11. Arguments are
         * ordered left, top, right, bottom, matching the array written by setContainerPaddingPx.
         */
        public Builder setContainerPadding(@NonNull Context context, @DimenRes int left, @DimenRes int top, @DimenRes int rignt, @DimenRes int bottom) {
            setContainerPaddingPx(Math.round(context.getResources().getDimension(left)),
                    Math.round(context.getResources().getDimension(top)),
                    Math.round(context.getResources().getDimension(rignt))
                    , Math.round(context.getResources().getDimension(bottom)));
            return this;
        }

        public Builder setContainerPaddingPx(@Px int paddingPixels) {
            return setContainerPaddingPx(paddingPixels, paddingPixels, paddingPixels, paddingPixels);
        }

        public Builder setContainerPadding(@NonNull Context context, @DimenRes int paddingDimen) {
            int dimen = Math.round(context.getResources().getDimension(paddingDimen));

            return setContainerPaddingPx(dimen, dimen, dimen, dimen);
        }

        public Builder setContainerPaddingPx(@Px int left, @Px int top, @Px int rignt, @Px int bottom) {
            // Replaces the default int[4] with a new array that still holds four entries in left,
            // top, right, bottom order.
            this.containerPaddingPixels = new int[]{left, top, rignt, bottom};
            return this;
        }

        public Builder setImageChangeListener(OnImageChangeListener imageChangeListener) {
            this.imageChangeListener = imageChangeListener;
            return this;
        }

        public Builder setImageLoader(ImageLoader imageLoader) {
            this.imageLoader = imageLoader;
            return this;
        }

        public Builder setImageMargin(@NonNull Context context, @DimenRes int imageMarginDimen) {
            return setImageMarginPx(Math.round(context.getResources().getDimension(imageMarginDimen)));
        }

        public Builder setImageMarginPx(int imageMarginPixels) {
            this.imageMarginPixels = imageMarginPixels;
            return this;
        }

        public Builder setOnDialogDismissListener(DialogInterface.OnDismissListener dialogDismissListener) {
            this.mOnDialogDismissListener = dialogDismissListener;
            return this;
        }

        public Builder setOnShowListener(DialogInterface.OnShowListener showListener) {
            this.mOnShowListener = showListener;
            return this;
        }

        public Builder setOnlyShowSocialOperateContent(boolean onlyShowSocialOperateContent) {
            this.mOnlyShowSocialOperateContent = onlyShowSocialOperateContent;
            return this;
        }

        public Builder setOverlayView(DefaultOverlayView defaultOverlayView) {
            this.overlayView = defaultOverlayView;
            return this;
        }

        public Builder setPerferCount(int perferCount) {
            this.mPerferCount = perferCount;
            return this;
        }

        public Builder setPerferState(boolean perferState) {
            this.mPerferState = perferState;
            return this;
        }

        /**
         * Read by show() and passed to the player as the second bindData argument.
         */
        public Builder setPlayVideoNow(boolean playVideoNow) {
            this.mPlayVideoNow = playVideoNow;
            return this;
        }

        /**
         * Read by show() and passed as the last bindData argument, together with the media item.
         */
        public Builder setPlayVideoPosition(int playVideoPosition) {
            this.mPlayVideoPosition = playVideoPosition;
            return this;
        }

        public Builder setReplyCount(int replyCount) {
            this.mReplyCount = replyCount;
            return this;
        }

        public Builder setResourceId(String resourceId) {
            this.mResourceId = resourceId;
            return this;
        }

        /**
         * Read by show() and passed to the player as the first bindData argument.
         */
        public Builder setShowSocialOperateBottom(boolean showSocialOperateBottom) {
            this.mShowSocialOperateBottom = showSocialOperateBottom;
            return this;
        }

        public Builder setSocialOperateContent(String socialOperateContent) {
            this.mSocialOperateContent = socialOperateContent;
            return this;
        }

        public Builder setStartPosition(int startPosition) {
            this.startPosition = startPosition;
            return this;
        }

        /**
         * Builds and shows in one step, and returns the viewer so the caller can later call
         * dismiss() or forward onPause().
         */
        public VideoViewer show() {
            VideoViewer viewer = build();
            viewer.show();
            return viewer;
        }
    }

    public interface Formatter<T> {
        String format(String t);
    }

    public interface OnDismissListener {
        void onDismiss();
    }

    public interface OnImageChangeListener {
        void onImageChange(int position);
    }

    /**
     * Binds the media and playback options on every call and then shows the dialog, so the player
     * has its data before the window appears.
     */
    public void show() {
        viewer.bindVideo(builder.mShowSocialOperateBottom, builder.mPlayVideoNow, builder.mImageMedia, builder.mPlayVideoPosition);
        dialog.show();
    }

}
