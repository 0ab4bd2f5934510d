/*
 * The constructor puts a LoadingAndRetryLayout in the slot the content held, keeping its index and
 * LayoutParams, and moves the content inside it. It then inflates the loading, retry and empty
 * layouts the listener asks for, or the BASE_ defaults, and gives each view to the listener. It
 * starts on the content view. After that, the show methods only delegate to the layout.
 */
package com.daldaro.extlib.loadandretry;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.daldaro.extlib.R;

/**
 * Puts a LoadingAndRetryLayout where the content of an Activity, a Fragment or a View stood, so
 * that the screen can switch between content, loading, retry and empty.
 */
public class LoadingAndRetryManager {
    /**
     * 0 is never a valid resource id, so it can mean that no layout was given.
     */
    public static final int NO_LAYOUT_ID = 0;
    /**
     * These are not final, so changing a BASE_ id affects only managers created afterwards.
     */
    public static int BASE_LOADING_LAYOUT_ID = R.layout.extlib_loading_layout;
    public static int BASE_RETRY_LAYOUT_ID = R.layout.extlib_retry_layout;
    public static int BASE_EMPTY_LAYOUT_ID = R.layout.extlib_empty_layout;

    private final LoadingAndRetryLayout mLoadingAndRetryLayout;

    /**
     * @param activityOrFragmentOrView an Activity (its content view), a Fragment (its view) or a
     *                                 View with a parent
     */
    public LoadingAndRetryManager(Object activityOrFragmentOrView, AbstractOnLoadingAndRetryListener listener) {
        ViewGroup contentParent;
        int index;
        View content;
        if (activityOrFragmentOrView instanceof Activity) {
            // The Activity must already have its content view set; otherwise getChildAt(0) returns
            // null and content.getLayoutParams() throws NullPointerException.
            contentParent = ((Activity) activityOrFragmentOrView).findViewById(android.R.id.content);
            index = 0;
            content = contentParent.getChildAt(0);
        } else {
            // A Fragment must already have its view, and a View must have a ViewGroup parent, or
            // the calls below throw.
            content = activityOrFragmentOrView instanceof Fragment
                    ? ((Fragment) activityOrFragmentOrView).getView()
                    : (View) activityOrFragmentOrView;
            contentParent = (ViewGroup) content.getParent();
            index = contentParent.indexOfChild(content);
        }
        ViewGroup.LayoutParams params = content.getLayoutParams();
        // The content must leave its parent first, because a View can have only one parent and
        // addView would otherwise throw IllegalStateException.
        contentParent.removeView(content);

        mLoadingAndRetryLayout = new LoadingAndRetryLayout(content.getContext());
        contentParent.addView(mLoadingAndRetryLayout, index, params);
        mLoadingAndRetryLayout.setContentView(content);

        // For example, if generateLoadingLayoutId returns NO_LAYOUT_ID, BASE_LOADING_LAYOUT_ID is
        // inflated; the listener gets the inflated view either way.
        listener.setLoadingEvent(mLoadingAndRetryLayout.setLoadingView(
                layoutOr(listener.generateLoadingLayoutId(), BASE_LOADING_LAYOUT_ID)));
        listener.setRetryEvent(mLoadingAndRetryLayout.setRetryView(
                layoutOr(listener.generateRetryLayoutId(), BASE_RETRY_LAYOUT_ID)));
        listener.setEmptyEvent(mLoadingAndRetryLayout.setEmptyView(
                layoutOr(listener.generateEmptyLayoutId(), BASE_EMPTY_LAYOUT_ID)));
        mLoadingAndRetryLayout.showContent();
    }

    public static LoadingAndRetryManager generate(Object activityOrFragmentOrView, AbstractOnLoadingAndRetryListener listener) {
        return new LoadingAndRetryManager(activityOrFragmentOrView, listener);
    }

    private static int layoutOr(int layoutId, int baseLayoutId) {
        return layoutId != NO_LAYOUT_ID ? layoutId : baseLayoutId;
    }

    public LoadingAndRetryLayout getmLoadingAndRetryLayout() {
        return mLoadingAndRetryLayout;
    }

    public void showLoading() {
        mLoadingAndRetryLayout.showLoading();
    }

    public void showRetry() {
        mLoadingAndRetryLayout.showRetry();
    }

    public void showContent() {
        mLoadingAndRetryLayout.showContent();
    }

    public void showEmpty() {
        mLoadingAndRetryLayout.showEmpty();
    }

    /**
     * Shows the empty view with this text in its first TextView.
     */
    public void showEmpty(String text) {
        showEmpty();
        // The text goes to the first TextView found depth-first in child order, counting the root
        // itself; if there is none, the text is dropped.
        TextView textView = firstTextView(mLoadingAndRetryLayout.getEmptyView());
        if (textView != null) {
            textView.setText(text);
        }
    }

    private static TextView firstTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = firstTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
