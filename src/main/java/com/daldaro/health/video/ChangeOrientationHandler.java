/*
 * Tracks in a static flag whether orientation messages report reverse landscape. A message whose
 * what is 888 carries the angle in arg1, and every message then goes on to Handler's default
 * handling.
 */
package com.daldaro.health.video;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

public class ChangeOrientationHandler extends Handler {
    private static final int INTEGER_888 = 888;
    public static boolean AGAINST_LANDSCAPE;
    private Activity activity;

    public ChangeOrientationHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == INTEGER_888) {
            int orientation = msg.arg1;
            // The range is open, so an angle of exactly 45 or 135 counts as not reversed.
            if (orientation > 45 && orientation < 135) {
                //说明是反向横屏
                AGAINST_LANDSCAPE = true;
            } else {
                //说明不是反向横屏
                AGAINST_LANDSCAPE = false;
            }
        }
        super.handleMessage(msg);
    }

}
