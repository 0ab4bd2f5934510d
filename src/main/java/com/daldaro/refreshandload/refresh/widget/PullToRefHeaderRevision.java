/*
 * Header for the pull-to-refresh frame that shows a Lottie animation scrubbed by the pull
 * distance. It swaps that animation for a loading animation inside rlLoading once the pull crosses
 * the refresh offset or a refresh begins. The frame drives it through the PtrUIHandler callbacks:
 * onUIRefreshPrepare and onUIPositionChange move the pull animation, crossing the threshold under
 * touch toggles between the two animations, and onUIRefreshBegin starts the looping loader.
 * hideRotateView is the shared reset used on completion, reset and detach; it cancels the loader
 * and restores the pull animation.
 */
package com.daldaro.refreshandload.refresh.widget;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.daldaro.refreshandload.R;
import com.daldaro.refreshandload.refresh.PtrFrameLayout;
import com.daldaro.refreshandload.refresh.PtrUIHandler;
import com.daldaro.refreshandload.refresh.indicator.PtrIndicator;

public class PullToRefHeaderRevision extends RelativeLayout implements PtrUIHandler {

    /**
     * Pull animation whose progress follows the drag distance.
     */
    private LottieAnimationView lottieAnimationView;
    private LottieAnimationView lottieAnimationViewLoading;
    /**
     * Container of the loading animation, made visible while the loader plays and set to GONE by
     * cancelLoading.
     */
    private RelativeLayout rlLoading;


    public PullToRefHeaderRevision(Context context) {
        super(context);
        initViews(null);
    }

    public PullToRefHeaderRevision(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(attrs);
    }

    public PullToRefHeaderRevision(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(attrs);
    }

    protected void initViews(AttributeSet attrs) {
        View header = LayoutInflater.from(getContext()).inflate(R.layout.ptr_pull_header_revision, this);
        lottieAnimationView = (LottieAnimationView) header.findViewById(R.id.lottieAnimationView);
        lottieAnimationViewLoading = (LottieAnimationView) header.findViewById(R.id.lottieAnimationViewLoading);
        rlLoading = (RelativeLayout) header.findViewById(R.id.rlLoading);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the loading animation and restores the pull animation before the view is detached.
        hideRotateView();
        super.onDetachedFromWindow();
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
        final int mOffsetToRefresh = frame.getOffsetToRefresh();
        final int currentPos = ptrIndicator.getCurrentPosY();
        final int lastPos = ptrIndicator.getLastPosY();
        Log.i("PullToRefresh", "mOffsetToRefresh = " + mOffsetToRefresh + ", currentPos = " + currentPos + ", lastPos = " + lastPos);

        // Progress is the fraction of the refresh offset pulled so far. For example, an offset of
        // 200 and a position of 150 give 0.75.
        lottieAnimationView.setProgress(1.0f * currentPos / mOffsetToRefresh);

        // Only a crossing between the last and the current position counts, so each direction
        // fires once per pass over the offset. The handlers run only while the user is touching
        // and the status is 2.
        if (currentPos < mOffsetToRefresh && lastPos >= mOffsetToRefresh) {
            if (isUnderTouch && status == 2) {
                crossRotateLineFromBottomUnderTouch();
            }
        } else if (currentPos > mOffsetToRefresh && lastPos <= mOffsetToRefresh) {
            if (isUnderTouch && status == 2) {
                crossRotateLineFromTopUnderTouch();
            }
        }
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        hideRotateView();
        // Resets first so the loader starts from a cancelled, hidden state, then plays the loop
        // without its intro clip.
        startLoadingAnimation();
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        hideRotateView();

    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        // Reloads the pull clip so a new pull starts from the pull animation, even if the loader
        // replaced it last time.
        lottieAnimationView.setVisibility(View.VISIBLE);
        lottieAnimationView.setAnimation("refresh_load_down.json");
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        hideRotateView();
    }

    private void startLoadingAnimation() {
        if (lottieAnimationView.getVisibility() == View.VISIBLE) {
            lottieAnimationView.setVisibility(View.GONE);
        }
        // Passing false skips the one-shot intro and goes straight to the repeating clip.
        playLoading(false);
    }

    /**
     * Dragged back above the offset: shows the pull animation again and drops the loader.
     */
    private void crossRotateLineFromBottomUnderTouch() {
        lottieAnimationView.setVisibility(View.VISIBLE);
        lottieAnimationView.setAnimation("refresh_load_down.json");
        cancelLoading();
    }

    /**
     * Dragged past the offset: hides the pull animation and starts the loader with its intro clip.
     */
    private void crossRotateLineFromTopUnderTouch() {
        lottieAnimationView.setVisibility(View.GONE);
        playLoading(true);
    }

    private void hideRotateView() {
        cancelLoading();
        lottieAnimationView.setVisibility(View.VISIBLE);
        lottieAnimationView.setAnimation("refresh_load_down.json");
    }

    private void playLoading(boolean fromTop) {

        if (fromTop) {
            rlLoading.setVisibility(VISIBLE);
            lottieAnimationViewLoading.setAnimation("refresh_loading.json");
            // A repeat count of 0 plays the intro once, so its end callback can chain the loop.
            lottieAnimationViewLoading.setRepeatCount(0);
            lottieAnimationViewLoading.playAnimation();
            lottieAnimationViewLoading.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // After the intro ends, switches to the second clip and repeats it up to
                    // Integer.MAX_VALUE times.
                    lottieAnimationViewLoading.setAnimation("refresh_loading2.json");
                    lottieAnimationViewLoading.setRepeatCount(Integer.MAX_VALUE);
                    lottieAnimationViewLoading.playAnimation();
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        } else {
            // The refresh-begin path can arrive while the container is hidden, so it is shown here
            // before playing.
            if (rlLoading.getVisibility() == GONE) {
                rlLoading.setVisibility(VISIBLE);
            }

            lottieAnimationViewLoading.setAnimation("refresh_loading2.json");
            lottieAnimationViewLoading.setRepeatCount(Integer.MAX_VALUE);
            lottieAnimationViewLoading.playAnimation();

        }
    }


    /**
     * Touches only the loader and its container; callers restore the pull animation themselves.
     */
    private void cancelLoading() {
        lottieAnimationViewLoading.cancelAnimation();
        if (rlLoading.getVisibility() == VISIBLE) {
            rlLoading.setVisibility(GONE);
        }

    }

}
