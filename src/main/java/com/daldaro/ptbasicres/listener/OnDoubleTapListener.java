/*
 * Callback interface with a single hook, fired on a double tap.
 */
package com.daldaro.ptbasicres.listener;

// 双击监听
public interface OnDoubleTapListener {
    void onDoubleToTab();
}
