/*
 * wrap moves a view into a fresh instance of this layout. The two overridden dispatch methods then
 * save and restore only the layout's own state and never walk into its children.
 */
package com.daldaro.extlib.view;

import android.content.Context;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout whose children neither save nor restore their view state, so views that share
 * ids (such as several embedded lists on one screen) do not overwrite each other's state.
 */
public class NoSaveStateRelativeLayout extends RelativeLayout {

    public NoSaveStateRelativeLayout(Context context) {
        super(context);
    }

    /**
     * Wraps the view, keeping its layout params, in a new NoSaveStateRelativeLayout.
     */
    public static NoSaveStateRelativeLayout wrap(View child) {
        NoSaveStateRelativeLayout layout = new NoSaveStateRelativeLayout(child.getContext());
        ViewGroup.LayoutParams params = child.getLayoutParams();
        if (params != null) {
            // addView rejects a child that already has a parent, so the view passed in must be
            // detached first; reusing its params keeps its size.
            layout.addView(child, params);
        } else {
            layout.addView(child);
        }
        return layout;
    }

    @Override
    protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        dispatchFreezeSelfOnly(container);
    }

    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        // Restore mirrors save, so children receive no restore calls.
        dispatchThawSelfOnly(container);
    }
}
