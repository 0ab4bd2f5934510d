/*
 * Formats a playback position into a TextView as mm:ss, or as hh:mm:ss once it reaches an hour.
 */
package com.daldaro.health.video;

import android.annotation.SuppressLint;
import android.widget.TextView;

public class VideoTerminalFormatUtil {

    public VideoTerminalFormatUtil() {
    }
    public static void updatePlayTimeFormat(TextView textView, int millis) {
        // 转为整秒
        int second = Math.round((float) (millis/1000));
        // The division runs in int before the cast, so seconds are truncated: 1999 ms gives 1.
        VideoTerminalFormatUtil.updateTextViewWithTimeFormat(textView, second, false);
    }

    @SuppressLint("DefaultLocale")
    public static void updateTextViewWithTimeFormat(TextView textView, int second, boolean forceHour) {
        // second-->时分秒
        int hh = second / 3600;
        int mm = (second % 3600) / 60;
        int ss = second % 60;
        String strTemp = null;
        // Hours appear only when non-zero: 3725 s gives 01:02:05 and 125 s gives 02:05.
        if (0 != hh) {
            strTemp = String.format("%02d:%02d:%02d", hh, mm, ss);
        } else {
            strTemp = String.format("%02d:%02d", mm, ss);
        }

        if (textView != null) {
            textView.setText(strTemp);
        }
    }

}
