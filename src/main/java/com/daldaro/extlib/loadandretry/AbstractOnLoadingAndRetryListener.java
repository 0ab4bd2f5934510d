/*
 * LoadingAndRetryManager first asks for each layout id, inflates the chosen layout, and then
 * passes the view to the matching set*Event method. Only the retry hook must be written; the
 * loading and empty hooks do nothing by default.
 */
package com.daldaro.extlib.loadandretry;

import android.view.View;

/**
 * Lets a screen give its own loading, retry and empty layouts and hook events onto them; a layout
 * id of LoadingAndRetryManager.NO_LAYOUT_ID keeps the default.
 */
public abstract class AbstractOnLoadingAndRetryListener {

    public abstract void setRetryEvent(View retryView);

    public void setLoadingEvent(View loadingView) {
    }

    public void setEmptyEvent(View emptyView) {
    }

    public int generateLoadingLayoutId() {
        return LoadingAndRetryManager.NO_LAYOUT_ID;
    }

    public int generateRetryLayoutId() {
        return LoadingAndRetryManager.NO_LAYOUT_ID;
    }

    public int generateEmptyLayoutId() {
        return LoadingAndRetryManager.NO_LAYOUT_ID;
    }
}
