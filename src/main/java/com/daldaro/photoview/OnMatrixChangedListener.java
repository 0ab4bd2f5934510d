/*
 * Callback that receives a RectF when the observed matrix changes.
 */
package com.daldaro.photoview;

import android.graphics.RectF;

public interface OnMatrixChangedListener {
    void onMatrixChanged(RectF rect);
}
