// Stand-in for Android-AlertView (com.bigkoo:alertview), which is not served.
package com.bigkoo.alertview;

public interface OnDismissListener {
    void onDismiss(Object o);
}
