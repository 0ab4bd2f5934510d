/*
 * Callbacks PtrFrameLayout makes on every registered handler, in step with its status changes and
 * offset moves.
 */
package com.daldaro.refreshandload.refresh;

import com.daldaro.refreshandload.refresh.indicator.PtrIndicator;

/**
 * A header that follows the pull: told of each state change and each move of the content.
 */
public interface PtrUIHandler {

    /**
     * The content is back at the top and the layout is idle again.
     */
    void onUIReset(PtrFrameLayout frame);

    /**
     * A new pull starts.
     */
    void onUIRefreshPrepare(PtrFrameLayout frame);

    void onUIRefreshBegin(PtrFrameLayout frame);

    void onUIRefreshComplete(PtrFrameLayout frame);

    /**
     * Called after each offset change, with the status and indicator as they stand after it.
     */
    void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator);
}
