/*
 * Callback with the scale factor and focus point of a scale change.
 */
package com.daldaro.photoview;

public interface OnScaleChangedListener {
    void onScaleChange(float scaleFactor, float focusX, float focusY);
}
