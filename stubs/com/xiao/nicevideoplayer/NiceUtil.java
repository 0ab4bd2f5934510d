// Stand-in for NiceVideoPlayer (a modified fork, not served): its time formatting.
package com.xiao.nicevideoplayer;

import java.util.Locale;

public class NiceUtil {
    /** Milliseconds as mm:ss, or HH:mm:ss from an hour on; "00:00" for nothing or less. */
    public static String formatTime(long milliseconds) {
        if (milliseconds <= 0 || milliseconds >= 24 * 60 * 60 * 1000) {
            return "00:00";
        }
        long totalSeconds = milliseconds / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        return hours > 0 ? String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }
}
