/*
 * Formats the current time and parses time strings with SimpleDateFormat patterns in the device's
 * default locale. Every call builds its own formatter, so no formatter state is shared between
 * callers or threads.
 */
package com.daldaro.commlibrary;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具类
 */
public class TimeUtils {

    /**
     * Pattern used by the no-argument getCurrentTime: a 24-hour clock with every field
     * zero-padded.
     */
    private static final String DEFAULT_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * 当前时间，格式 yyyy-MM-dd HH:mm:ss
     */
    public static String getCurrentTime() {
        return getCurrentTime(DEFAULT_FORMAT);
    }

    /**
     * 按 format 格式化的当前时间
     */
    public static String getCurrentTime(String format) {
        return new SimpleDateFormat(format, Locale.getDefault()).format(new Date());
    }

    /**
     * 按 format 解析时间字符串，解析不了返回 null
     */
    public static Date stringToDate(String time, String format) {
        if (time == null) {
            return null;
        }
        try {
            // DateFormat.parse reads from the start of the string and may ignore trailing text, so
            // "time" can carry extra characters after the date. Only text that cannot be read as a
            // date at all ends in the ParseException branch and returns null.
            return new SimpleDateFormat(format, Locale.getDefault()).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }
}
