/*
 * Single no-argument callback used to close a view; ImageViewer implements it.
 */
package com.daldaro.imagebigshow.imagelistener;

public interface OnDismissListener {
    void onDismiss();
}
