/*
 * Decides when a pull may begin and receives the start of each refresh.
 */
package com.daldaro.refreshandload.refresh;

import android.view.View;

/**
 * Refresh listener of a PtrFrameLayout: by default a pull may start only while the content is
 * scrolled to its top.
 */
public abstract class OnDefaultRefreshListener {

    /**
     * Direction -1 asks whether the content can scroll up; a null content never allows a pull.
     */
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return content != null && !content.canScrollVertically(-1);
    }

    public abstract void onRefreshBegin(PtrFrameLayout frame);
}
