/*
 * Callback for a tap on a view, with x and y coordinates.
 */
package com.daldaro.photoview;

import android.view.View;

public interface OnViewTapListener {
    void onViewTap(View view, float x, float y);
}
