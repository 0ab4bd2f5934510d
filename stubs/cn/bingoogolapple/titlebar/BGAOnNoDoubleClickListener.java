// Stand-in for BGATitleBar's BGAOnNoDoubleClickListener (cn.bingoogolapple:bga-titlebar), which is not served.
package cn.bingoogolapple.titlebar;

import android.view.View;

/**
 * A click listener that drops a click coming within 1000 ms of the last one passed on.
 */
public abstract class BGAOnNoDoubleClickListener implements View.OnClickListener {
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    private long mLastClickTime = 0;

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - mLastClickTime > MIN_CLICK_DELAY_TIME) {
            mLastClickTime = currentTime;
            onNoDoubleClick(v);
        }
    }

    public abstract void onNoDoubleClick(View v);
}
