/*
 * Moves a header and one content view down together as the finger drags, keeping the offset in a
 * PtrIndicator and stepping through the states INIT, PREPARE, LOADING, COMPLETE and back to INIT.
 * dispatchTouchEvent turns drag deltas, damped by the resistance, into movePos calls. On release,
 * onRelease may start a refresh, then animates with a Scroller that mScrollStep advances one frame
 * at a time. Every offset change goes through updatePos, which shifts both views, notifies each
 * PtrUIHandler and resets the state once the offset is back at 0 with no finger down. Only
 * refreshComplete leaves LOADING.
 */
package com.daldaro.refreshandload.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Scroller;

import com.daldaro.refreshandload.refresh.indicator.PtrIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * Pull-to-refresh layout: a header above one content view. Pulling the content down past the
 * refresh offset and letting go (or, with setPullToRefresh(true), just reaching it) starts a
 * refresh; refreshComplete() sends the header back up.
 */
public class PtrFrameLayout extends FrameLayout {
    /**
     * mStatus goes from INIT to PREPARE when the content leaves 0, from PREPARE to LOADING when a
     * refresh starts, and from LOADING to COMPLETE in refreshComplete. PREPARE and COMPLETE return
     * to INIT at offset 0.
     */
    public static final byte PTR_STATUS_INIT = 1;
    public static final byte PTR_STATUS_PREPARE = 2;
    public static final byte PTR_STATUS_LOADING = 3;
    public static final byte PTR_STATUS_COMPLETE = 4;

    private byte mStatus = PTR_STATUS_INIT;
    private View mHeaderView;
    private View mContent;
    private final List<PtrUIHandler> mUIHandlers = new ArrayList<>();
    private OnDefaultRefreshListener mRefreshListener;
    /**
     * Holds the pull offset in pixels, where 0 is the resting place; onLayout and updatePos both
     * read it.
     */
    private final PtrIndicator mPtrIndicator = new PtrIndicator();
    private final Scroller mScroller;

    /**
     * When true, a refresh holds the header at getOffsetToKeepHeaderWhileLoading instead of
     * scrolling it back to 0.
     */
    private boolean mKeepHeaderWhenRefresh = true;
    /**
     * When true, reaching the refresh offset while still dragging starts the refresh; otherwise
     * only a release does.
     */
    private boolean mPullToRefresh = false;
    /**
     * Scroll durations in ms: the first for moving to the keep-header offset, the next for
     * returning to 0.
     */
    private int mDurationToClose = 200;
    private int mDurationToCloseHeader = 1000;
    /**
     * The drag distance is divided by this, so with 1.7 a 170 px finger move shifts the content
     * 100 px.
     */
    private float mResistance = 1.7f;
    /**
     * With a 100 px header, a refresh triggers at an offset of 120 px.
     */
    private float mRatioOfHeaderHeightToRefresh = 1.2f;
    /**
     * Any negative value means the header height is used instead.
     */
    private int mOffsetToKeepHeaderWhileLoading = -1;
    /**
     * Set only in onLayout, so the offsets derived from it are 0 before the first layout.
     */
    private int mHeaderHeight;

    /**
     * True from ACTION_DOWN until UP or CANCEL; auto-start and reset both check it.
     */
    private boolean mUnderTouch;
    private float mLastMotionY;
    /**
     * Set once per gesture after the children have been sent a cancel, so they stop handling a
     * drag this layout has taken over.
     */
    private boolean mHasSentCancelEvent;

    /**
     * Applies the Scroller's Y for this frame through updatePos and reposts itself until the
     * scroll ends.
     */
    private final Runnable mScrollStep = new Runnable() {
        @Override
        public void run() {
            boolean more = mScroller.computeScrollOffset();
            updatePos(mScroller.getCurrY());
            if (more) {
                postOnAnimation(this);
            }
        }
    };

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mScroller = new Scroller(context);
    }

    /**
     * Replaces any earlier header, defaults it to full width and wrap-content height, and adds it
     * at index 0 so it draws beneath the content.
     */
    public void setHeaderView(View header) {
        if (mHeaderView != null) {
            removeView(mHeaderView);
        }
        if (header.getLayoutParams() == null) {
            header.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mHeaderView = header;
        addView(header, 0);
    }

    /**
     * Null and already-added handlers are ignored, so each handler gets every callback once.
     */
    public void addPtrUIHandler(PtrUIHandler handler) {
        if (handler != null && !mUIHandlers.contains(handler)) {
            mUIHandlers.add(handler);
        }
    }

    public void setOnRefreshListener(OnDefaultRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setKeepHeaderWhenRefresh(boolean keepOrNot) {
        mKeepHeaderWhenRefresh = keepOrNot;
    }

    public void setPullToRefresh(boolean pullToRefresh) {
        mPullToRefresh = pullToRefresh;
    }

    public void setDurationToClose(int duration) {
        mDurationToClose = duration;
    }

    public void setDurationToCloseHeader(int duration) {
        mDurationToCloseHeader = duration;
    }

    public void setResistance(float resistance) {
        mResistance = resistance;
    }

    public void setRatioOfHeaderHeightToRefresh(float ratio) {
        mRatioOfHeaderHeightToRefresh = ratio;
    }

    public void setOffsetToKeepHeaderWhileLoading(int offset) {
        mOffsetToKeepHeaderWhileLoading = offset;
    }

    /**
     * Truncates toward zero: a 55 px header with ratio 1.2 gives 66.
     */
    public int getOffsetToRefresh() {
        return (int) (mHeaderHeight * mRatioOfHeaderHeightToRefresh);
    }

    public int getOffsetToKeepHeaderWhileLoading() {
        return mOffsetToKeepHeaderWhileLoading >= 0 ? mOffsetToKeepHeaderWhileLoading : mHeaderHeight;
    }

    public boolean isRefreshing() {
        return mStatus == PTR_STATUS_LOADING;
    }

    protected int getCurrentPosY() {
        return mPtrIndicator.getCurrentPosY();
    }

    /**
     * Picks the first child that is not the header and caches it for every later call.
     */
    private View content() {
        if (mContent == null) {
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i) != mHeaderView) {
                    mContent = getChildAt(i);
                    break;
                }
            }
        }
        return mContent;
    }

    /**
     * After the normal layout, both views are shifted down by the current offset, with the header
     * ending exactly where the content begins; at offset 0 the header sits just above the top
     * padding.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int pos = mPtrIndicator.getCurrentPosY();
        int l = getPaddingLeft();
        int t = getPaddingTop();
        if (mHeaderView != null) {
            mHeaderHeight = mHeaderView.getMeasuredHeight();
            mHeaderView.layout(l, t + pos - mHeaderHeight, l + mHeaderView.getMeasuredWidth(), t + pos);
        }
        View content = content();
        if (content != null) {
            content.layout(l, t + pos, l + content.getMeasuredWidth(), t + pos + content.getMeasuredHeight());
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        // When the layout is disabled or lacks a header or content, touches are handled as in a
        // plain FrameLayout.
        if (!isEnabled() || content() == null || mHeaderView == null) {
            return super.dispatchTouchEvent(e);
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mUnderTouch = true;
                mHasSentCancelEvent = false;
                mLastMotionY = e.getY();
                // A new touch stops any running animation, so the finger takes the content from
                // wherever it is.
                removeCallbacks(mScrollStep);
                mScroller.forceFinished(true);
                // The down still reaches the children, and returning true keeps the rest of the
                // gesture coming here.
                super.dispatchTouchEvent(e);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Positive dy means the finger moved down since the last event.
                float dy = e.getY() - mLastMotionY;
                mLastMotionY = e.getY();
                int pos = mPtrIndicator.getCurrentPosY();
                // Once pulled down, every move counts, upward ones too; from 0, only a downward
                // move that the listener allows can start a pull.
                boolean canPull = pos > 0 || (dy > 0 && mRefreshListener != null
                        && mRefreshListener.checkCanDoRefresh(this, mContent, mHeaderView));
                if (canPull) {
                    // Children get one cancel per gesture, a copy of this event with its action
                    // changed, and no further moves while the pull lasts.
                    if (!mHasSentCancelEvent) {
                        mHasSentCancelEvent = true;
                        MotionEvent cancel = MotionEvent.obtain(e);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                    // A dy of 17 with resistance 1.7 adds 10 to the offset.
                    movePos(dy / mResistance);
                    return true;
                }
                // When no pull applies, the move goes to the children as usual.
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mUnderTouch = false;
                // A release while pulled down is consumed and settled by onRelease; at 0 it passes
                // on to the children.
                if (mPtrIndicator.getCurrentPosY() > 0) {
                    onRelease();
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(e);
    }

    /**
     * Moves the header and content by deltaY pixels, never above the top.
     */
    protected void movePos(float deltaY) {
        // Truncates, then clamps: offset 5 with delta -0.6 becomes 4, and any result below 0
        // becomes 0.
        updatePos(Math.max(0, (int) (mPtrIndicator.getCurrentPosY() + deltaY)));
    }

    /**
     * Touch moves and scroll frames both change the offset only through this method.
     */
    private void updatePos(int to) {
        int from = mPtrIndicator.getCurrentPosY();
        // An unchanged position returns at once, so handlers hear nothing for a move that goes
        // nowhere.
        if (to == from) {
            return;
        }
        mPtrIndicator.setCurrentPos(to);
        // Leaving 0 while idle starts a new cycle and tells the handlers to prepare.
        if (from == 0 && mStatus == PTR_STATUS_INIT) {
            mStatus = PTR_STATUS_PREPARE;
            for (PtrUIHandler handler : mUIHandlers) {
                handler.onUIRefreshPrepare(this);
            }
        }
        // In pull-to-refresh mode, crossing the refresh offset mid-drag starts the refresh without
        // waiting for the release.
        if (mUnderTouch && mPullToRefresh && mStatus == PTR_STATUS_PREPARE && to >= getOffsetToRefresh()) {
            startRefresh();
        }
        // The views are shifted by the difference rather than laid out again, which puts them
        // where onLayout would for the new offset.
        if (mHeaderView != null) {
            mHeaderView.offsetTopAndBottom(to - from);
        }
        if (content() != null) {
            mContent.offsetTopAndBottom(to - from);
        }
        invalidate();
        for (PtrUIHandler handler : mUIHandlers) {
            handler.onUIPositionChange(this, mUnderTouch, mStatus, mPtrIndicator);
        }
        // Only an offset of 0 reached with no finger down ends the cycle.
        if (to == 0 && !mUnderTouch) {
            tryToReset();
        }
    }

    /**
     * A refresh may start first here, so the LOADING branch below sees it and keeps or hides the
     * header within the same release.
     */
    private void onRelease() {
        if (mStatus == PTR_STATUS_PREPARE && mPtrIndicator.getCurrentPosY() >= getOffsetToRefresh()) {
            startRefresh();
        }
        if (mStatus == PTR_STATUS_LOADING) {
            if (!mKeepHeaderWhenRefresh) {
                tryScrollTo(0, mDurationToCloseHeader);
            } else if (mPtrIndicator.getCurrentPosY() > getOffsetToKeepHeaderWhileLoading()) {
                tryScrollTo(getOffsetToKeepHeaderWhileLoading(), mDurationToClose);
            }
        } else {
            // A release short of the refresh offset, or after completion, goes back to 0, which
            // then resets the state.
            tryScrollTo(0, mDurationToCloseHeader);
        }
    }

    /**
     * Handlers hear the begin before the listener does, so the header shows loading before the
     * listener's work starts.
     */
    private void startRefresh() {
        mStatus = PTR_STATUS_LOADING;
        for (PtrUIHandler handler : mUIHandlers) {
            handler.onUIRefreshBegin(this);
        }
        if (mRefreshListener != null) {
            mRefreshListener.onRefreshBegin(this);
        }
    }

    /**
     * Shows the header and starts a refresh as if the user had pulled; only from the idle state.
     */
    public void autoRefresh() {
        if (mStatus != PTR_STATUS_INIT) {
            return;
        }
        // Runs the same prepare and begin steps as a finger pull, then animates to the keep
        // offset, or targets 0 when the header is not kept.
        mStatus = PTR_STATUS_PREPARE;
        for (PtrUIHandler handler : mUIHandlers) {
            handler.onUIRefreshPrepare(this);
        }
        startRefresh();
        tryScrollTo(mKeepHeaderWhenRefresh ? getOffsetToKeepHeaderWhileLoading() : 0, mDurationToClose);
    }

    /**
     * Ends the running refresh: the header is told, then scrolls back up and the layout resets.
     */
    public void refreshComplete() {
        // Calls made outside a refresh are ignored.
        if (mStatus != PTR_STATUS_LOADING) {
            return;
        }
        mStatus = PTR_STATUS_COMPLETE;
        for (PtrUIHandler handler : mUIHandlers) {
            handler.onUIRefreshComplete(this);
        }
        // With a finger down, the header stays put; once the finger lifts, onRelease takes its
        // else branch for COMPLETE and scrolls to 0.
        if (!mUnderTouch) {
            tryScrollTo(0, mDurationToCloseHeader);
        }
    }

    /**
     * Any running animation is cancelled first, so only the latest target is followed.
     */
    private void tryScrollTo(int to, int duration) {
        int from = mPtrIndicator.getCurrentPosY();
        removeCallbacks(mScrollStep);
        mScroller.forceFinished(true);
        // Already at the target, no animation runs; a target of 0 resets at once, since no
        // updatePos call would do it.
        if (from == to) {
            if (to == 0) {
                tryToReset();
            }
            return;
        }
        mScroller.startScroll(0, from, 0, to - from, duration);
        postOnAnimation(mScrollStep);
    }

    /**
     * LOADING is never reset here, so a refresh ends only through refreshComplete.
     */
    private void tryToReset() {
        if (mStatus == PTR_STATUS_PREPARE || mStatus == PTR_STATUS_COMPLETE) {
            mStatus = PTR_STATUS_INIT;
            for (PtrUIHandler handler : mUIHandlers) {
                handler.onUIReset(this);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops any pending frame so no animation step runs after detaching.
        removeCallbacks(mScrollStep);
    }
}
