/*
 * Asks the host to show a description, passing a listener that closes the viewer.
 */
package com.daldaro.imagebigshow.imagelistener;

public interface OnImageDescribeListener {
    void onShowDescribe(OnDismissListener onDismissListener);
}
