/*
 * Delegates layout to GridLayoutManager but catches an IndexOutOfBoundsException it throws, logs
 * it, and ends that layout pass early instead of letting the exception reach the app.
 */
package com.daldaro.widget;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A GridLayoutManager that survives the "Inconsistency detected" IndexOutOfBoundsException
 * RecyclerView throws when the data changes without a matching notify.
 */
public class RecyclerViewGridLayoutManager extends GridLayoutManager {

    public RecyclerViewGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.e("GridLayoutManager", "onLayoutChildren", e);
        }
    }
}
