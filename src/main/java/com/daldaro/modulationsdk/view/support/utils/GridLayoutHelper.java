/*
 * Margins go on the leading side only: left unless the child starts a row, top unless it is in the
 * first row. With columnCount 3, child 4 gets both.
 */
package com.daldaro.modulationsdk.view.support.utils;

import android.view.View;
import android.widget.GridLayout;

/**
 * Spacing of the grid layouts' cells.
 */
public class GridLayoutHelper {

    /**
     * Lays the children out in columnCount columns and puts horizontalMargin between columns and
     * verticalMargin between rows (none before the first row or column).
     */
    public static void updateMargin(GridLayout gridLayout, int horizontalMargin, int verticalMargin, int columnCount) {
        gridLayout.setColumnCount(columnCount);
        for (int i = 0; i < gridLayout.getChildCount(); i++) {
            View child = gridLayout.getChildAt(i);
            // Params of another type are copied into GridLayout params so the margins can be set.
            GridLayout.LayoutParams params = child.getLayoutParams() instanceof GridLayout.LayoutParams
                    ? (GridLayout.LayoutParams) child.getLayoutParams() : new GridLayout.LayoutParams(child.getLayoutParams());
            params.leftMargin = i % columnCount == 0 ? 0 : horizontalMargin;
            params.topMargin = i < columnCount ? 0 : verticalMargin;
            child.setLayoutParams(params);
        }
    }
}
