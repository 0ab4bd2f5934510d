/*
 * Delegates layout to LinearLayoutManager but catches an IndexOutOfBoundsException it throws, logs
 * it, and ends that layout pass early instead of letting the exception reach the app.
 */
package com.daldaro.widget;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A LinearLayoutManager that survives the "Inconsistency detected" IndexOutOfBoundsException
 * RecyclerView throws when the data changes without a matching notify.
 */
public class RecycylerViewLinearlayoutManager extends LinearLayoutManager {

    public RecycylerViewLinearlayoutManager(Context context) {
        super(context);
    }

    /**
     * Same as the LinearLayoutManager constructor: the given orientation, and reversed item order
     * when reverseLayout is true.
     */
    public RecycylerViewLinearlayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.e("LinearLayoutManager", "onLayoutChildren", e);
        }
    }
}
