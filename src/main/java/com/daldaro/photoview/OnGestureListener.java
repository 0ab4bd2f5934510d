/*
 * Internal callback for drag deltas, fling start and velocity, and scale focus.
 */
package com.daldaro.photoview;

interface OnGestureListener {
    void onDrag(float dx, float dy);

    void onFling(float startX, float startY, float velocityX, float velocityY);

    void onScale(float scaleFactor, float focusX, float focusY);
}
