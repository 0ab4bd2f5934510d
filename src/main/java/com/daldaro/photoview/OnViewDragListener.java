/*
 * Callback that carries the dx and dy of a view drag.
 */
package com.daldaro.photoview;

public interface OnViewDragListener {
    void onDrag(float dx, float dy);
}
