/*
 * Callback receiving an ObservableScrollView's new and previous scroll offsets.
 */
package com.daldaro.widget.obserscroll;

public interface ScrollViewListener {
    void onScrollChanged(ObservableScrollView scorllView, int x, int y, int oldx, int oldy);
}
