/*
 * Full-screen container for one video. It inflates a layout with a background, a dismiss container
 * and a player slot, and puts a VideoPlayerTexture view into that slot. dispatchTouchEvent first
 * feeds down and up events to the swipe-to-dismiss listener and the overlay. It then sends pinch,
 * multi-finger and horizontal gestures to the player and vertical swipes to swipe-to-dismiss.
 * Vertical drags fade the background and overlay through onViewMove. A completed dismiss notifies
 * the owner and releases the player, after which onPause and overlay taps do nothing.
 */
package com.daldaro.imagebigshow.videoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.GestureDetectorCompat;

import com.daldaro.imagebigshow.SwipeDirectionDetector;
import com.daldaro.imagebigshow.VideoPlayerTexture;
import com.daldaro.imagebigshow.imagelistener.OnDeleteListener;
import com.daldaro.imagebigshow.imagelistener.OnDismissListener;
import com.daldaro.imagebigshow.imagelistener.OnImageDescribeListener;
import com.daldaro.imagebigshow.imagelistener.SwipeToDismissListener;
import com.daldaro.imagebigshow.interfacecallback.ImageLoader;
import com.daldaro.imagebigshow.overlay.DefaultOverlayView;
import com.daldaro.imagebigshow.util.ImageBaseUtils;
import com.bilibili.boxing.model.entity.impl.ImageMedia;
import com.bilibili.boxing_impl.R;

public class VideoViewerView extends RelativeLayout implements OnDismissListener, SwipeToDismissListener.OnViewMoveListener {
    private VideoPlayerTexture mVideoPlayerTexture;

    private ViewGroup dismissContainer;
    private View backgroundView;
    public DefaultOverlayView overlayView;
    private SwipeToDismissListener swipeDismissListener;
    private SwipeDirectionDetector directionDetector;
    private ScaleGestureDetector scaleDetector;
    private GestureDetectorCompat gestureDetector;
    private ImageLoader imageLoader;
    private OnDeleteListener mOnDeleteListener;
    /**
     * Direction of the current gesture; it stays null until the detector decides and is reset on
     * every ACTION_DOWN.
     */
    private SwipeDirectionDetector.Direction direction;

    /**
     * Whether the overlay consumed the last down or up event.
     */
    private boolean isOverlayWasClicked;
    private boolean isZoomingAllowed = true;
    private boolean isSwipeToDismissAllowed = true;
    /**
     * Set when a gesture went to the player as a pinch or multi-touch, which blocks
     * swipe-to-dismiss for the rest of that gesture.
     */
    private boolean wasScaled;

    private OnDismissListener onDismissListener;
    private LinearLayout mLlVideoPlayer;

    //描述信息回调
    private OnImageDescribeListener mOnImageDescribeListener;

    public VideoViewerView(@NonNull Context context) {
        this(context, null);
    }

    public VideoViewerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoViewerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * True only when an overlay is set, visible, and consumes the event; a hidden or missing
     * overlay never receives it.
     */
    private boolean dispatchOverlayTouch(MotionEvent event) {
        return !(overlayView == null || overlayView.getVisibility() != View.VISIBLE) && overlayView.dispatchTouchEvent(event);
    }

    /**
     * The player view is created and placed in ll_video_player here, so it exists before any
     * bindVideo or setOverlayView call.
     */
    private void init(Context context) {
        inflate(getContext(), R.layout.video_viewer, this);
        mVideoPlayerTexture = new VideoPlayerTexture(context);
        backgroundView = findViewById(R.id.backgroundView);
        mLlVideoPlayer = findViewById(R.id.ll_video_player);
        mLlVideoPlayer.addView(mVideoPlayerTexture.getView());
        dismissContainer = findViewById(R.id.container);

        // This view is passed as both callbacks the swipe listener takes. The listener is attached
        // to dismissView below and also receives down and up events directly from
        // dispatchTouchEvent.
        swipeDismissListener = new SwipeToDismissListener(
                findViewById(R.id.dismissView),
                this,
                this);

        findViewById(R.id.dismissView).setOnTouchListener(swipeDismissListener);

        // Only records the direction; dispatchTouchEvent reads it on the same event and on later
        // ones.
        directionDetector = new SwipeDirectionDetector(getContext()) {
            @Override
            public void onDirectionDetected(Direction direction) {
                VideoViewerView.this.direction = direction;
            }
        };

        // Plain listeners are enough because the scale detector is queried for state through
        // isInProgress rather than through callbacks.
        scaleDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener());
        gestureDetector = new GestureDetectorCompat(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent event) {
                return false;
            }
        });
    }

    /**
     * Resetting direction and wasScaled starts each gesture fresh; without it, the previous
     * swipe's direction would route the new gesture.
     */
    private void onActionDown(MotionEvent event) {
        direction = null;
        wasScaled = false;

        swipeDismissListener.onTouch(dismissContainer, event);
        isOverlayWasClicked = dispatchOverlayTouch(event);
    }

    private void onActionUp(MotionEvent event) {
        swipeDismissListener.onTouch(dismissContainer, event);
        isOverlayWasClicked = dispatchOverlayTouch(event);
    }

    /**
     * Only when an overlay exists and did not take the tap does it ask the describe listener to
     * show its description and pass the event on to normal dispatch.
     */
    private void onClick(MotionEvent event, boolean isOverlayWasClicked) {
        if (overlayView != null && !isOverlayWasClicked) {
            //显示描述信息
            mOnImageDescribeListener.onShowDescribe(this);
            super.dispatchTouchEvent(event);
        }
    }

    /**
     * Down and up reach the swipe listener and overlay here whatever the routing below decides.
     * Every event also feeds both detectors, so isInProgress stays current.
     */
    private void onUpDownEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            onActionUp(event);
        }

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            onActionDown(event);
        }

        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
    }

    public void addDeleteListener(OnDeleteListener onDeleteListener) {
        this.mOnDeleteListener = onDeleteListener;
    }

    public void allowSwipeToDismiss(boolean isSwipeToDismissAllowed) {
        this.isSwipeToDismissAllowed = isSwipeToDismissAllowed;
    }

    public void allowZooming(boolean isZoomingAllowed) {
        this.isZoomingAllowed = isZoomingAllowed;
    }

    public void bindVideo(boolean showSocialOperateBottom, boolean playVideoNow, ImageMedia imageMedia, int playVideoPosition) {
        mVideoPlayerTexture.bindData(showSocialOperateBottom, playVideoNow, imageMedia, playVideoPosition);
    }

    /**
     * Routing order: a pinch or multi-touch before a direction is known goes to the player;
     * otherwise a set ImageBaseUtils.isScroll flag hands the event to normal dispatch; after that
     * the detected direction decides. Anything left over, such as a single finger before a
     * direction is found, is consumed without normal dispatch to children.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        onUpDownEvent(event);
        if (direction == null) {
            if (scaleDetector.isInProgress() || event.getPointerCount() > 1) { //预览和放大缩小手势操作
                wasScaled = true;
                return mLlVideoPlayer.dispatchTouchEvent(event);
            }
        }

        directionDetector.onTouchEvent(event);
        //判断左右滑动
        if (ImageBaseUtils.isScroll) {
            return super.dispatchTouchEvent(event);
        }
        if (direction != null) {
            switch (direction) {
                case DOWN:
                case UP:
                    // Vertical swipes drive swipe-to-dismiss when it is allowed and the gesture
                    // was not a pinch, and horizontal ones go to the player.
                    if (isSwipeToDismissAllowed && !wasScaled) {
                        return swipeDismissListener.onTouch(dismissContainer, event);
                    }
                    // A vertical swipe that is not allowed, or that follows a pinch, falls through
                    // and is consumed.
                    break;
                case LEFT:
                case RIGHT:
                    return mLlVideoPlayer.dispatchTouchEvent(event);
            }
        }

        return true;
    }

    /**
     * The owner is notified before the player is released. Nulling the player makes later onPause
     * calls and overlay taps skip it.
     */
    @Override
    public void onDismiss() {
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
        if (mVideoPlayerTexture != null) {
            mVideoPlayerTexture.releasePlay();
            mVideoPlayerTexture = null;
        }
    }

    public void onPause() {
        if (mVideoPlayerTexture != null) {
            mVideoPlayerTexture.onPause();
        }
    }

    @Override
    public void onViewMove(float translationY, int viewHeight) {
        float alpha = 1.0F - 1.0F / (float) viewHeight / 4.0F * Math.abs(translationY);
        backgroundView.setAlpha(alpha);
        if (overlayView != null) {
            overlayView.setAlpha(alpha);
        }
    }

    /**
     * Colors only the background child, so its fade during swipes also fades this color.
     */
    @Override
    public void setBackgroundColor(int color) {
        findViewById(R.id.backgroundView).setBackgroundColor(color);
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    /**
     * Relies on init having run in the constructor, because the overlay is added to
     * dismissContainer. Passing null adds nothing. A tap on the overlay toggles play and pause
     * until the player is released.
     */
    public void setOverlayView(@Nullable DefaultOverlayView overlayView) {
        this.overlayView = overlayView;
        if (overlayView != null) {
            overlayView.setDefaultOverlayViewOnClickListener(() -> {
                if (mVideoPlayerTexture != null)
                    mVideoPlayerTexture.clickPlayOrPause();
            });
            overlayView.setRefType("2");
            dismissContainer.addView(overlayView);
        }
    }
}
