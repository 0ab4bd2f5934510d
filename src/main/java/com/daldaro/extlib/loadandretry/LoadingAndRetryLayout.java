/*
 * A FrameLayout that stacks the content view with the loading, retry and empty views. Each show
 * call makes one view VISIBLE and every other non-null view GONE. Views are added in call order,
 * so later ones draw above earlier ones. Showing a state whose view was never set hides all four.
 */
package com.daldaro.extlib.loadandretry;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds the content view beside its loading, retry and empty views and shows one of them at a time.
 */
public class LoadingAndRetryLayout extends FrameLayout {
    private View mLoadingView;
    private View mRetryView;
    private View mEmptyView;
    private View mContentView;

    public LoadingAndRetryLayout(Context context) {
        super(context);
    }

    private View add(int layoutId) {
        // Passing this as the root with attachToRoot false lets the layout's layout_ attributes
        // resolve against a FrameLayout. It also returns the inflated view itself, which addView
        // then attaches.
        View view = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        addView(view);
        return view;
    }

    public View setLoadingView(int layoutId) {
        return mLoadingView = add(layoutId);
    }

    public View setRetryView(int layoutId) {
        return mRetryView = add(layoutId);
    }

    public View setEmptyView(int layoutId) {
        return mEmptyView = add(layoutId);
    }

    public void setContentView(View contentView) {
        mContentView = contentView;
        addView(contentView);
    }

    public View getLoadingView() {
        return mLoadingView;
    }

    public View getRetryView() {
        return mRetryView;
    }

    public View getEmptyView() {
        return mEmptyView;
    }

    public View getContentView() {
        return mContentView;
    }

    public void showLoading() {
        show(mLoadingView);
    }

    public void showRetry() {
        show(mRetryView);
    }

    public void showEmpty() {
        show(mEmptyView);
    }

    public void showContent() {
        show(mContentView);
    }

    private void show(View shown) {
        for (View view : new View[]{mContentView, mLoadingView, mRetryView, mEmptyView}) {
            if (view != null) {
                // GONE rather than INVISIBLE, so hidden children take no part in layout.
                view.setVisibility(view == shown ? View.VISIBLE : View.GONE);
            }
        }
    }
}
