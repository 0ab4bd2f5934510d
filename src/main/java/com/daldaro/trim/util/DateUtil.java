/*
 * Formats whole seconds as minutes and zero-padded seconds; minutes never roll over into hours.
 */
package com.daldaro.trim.util;

import java.util.Locale;

public class DateUtil {

    /** 75 gives "1:15". */
    public static String convertSecondsToTime(long seconds) {
        return String.format(Locale.ROOT, "%d:%02d", seconds / 60, seconds % 60);
    }
}
