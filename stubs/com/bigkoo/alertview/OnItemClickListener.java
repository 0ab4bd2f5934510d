// Stand-in for Android-AlertView (com.bigkoo:alertview), which is not served.
package com.bigkoo.alertview;

public interface OnItemClickListener {
    /**
     * @param position -1 for the cancel button, otherwise the index among the destructive and
     *                 other buttons
     */
    void onItemClick(Object o, int position);
}
