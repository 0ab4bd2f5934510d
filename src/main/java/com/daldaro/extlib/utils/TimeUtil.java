/*
 * Every public method parses through parseDay, which turns null, empty or unreadable text into
 * null, and each caller maps that null to its own fallback. Day differences go through
 * daysBetween, which counts calendar days between local midnights.
 */
package com.daldaro.extlib.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Date strings and day counts in the device's time zone; dates are "yyyy-MM-dd" unless a pattern
 * is given.
 */
public class TimeUtil {
    private static final String DAY_PATTERN = "yyyy-MM-dd";

    public static String getDateTimeString(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * The date the given number of days before date, in pattern; today when date cannot be read.
     */
    public static String getBeforeDate(String date, int days, String pattern) {
        return shift(date, -days, pattern);
    }

    public static String getAfterDate(String date, int days, String pattern) {
        return shift(date, days, pattern);
    }

    /**
     * Whole years from the birthday to today; 0 when it cannot be read.
     */
    public static int getAge(String birthday) {
        Date birth = parseDay(birthday);
        if (birth == null) {
            return 0;
        }
        Calendar born = Calendar.getInstance();
        born.setTime(birth);
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - born.get(Calendar.YEAR);
        // One is taken off while this year's birthday is still ahead: born on day-of-year 200 with
        // today on day 100, the year difference drops by one.
        if (now.get(Calendar.DAY_OF_YEAR) < born.get(Calendar.DAY_OF_YEAR)) {
            age--;
        }
        // A birthday later than today would give a negative count, which is raised to 0.
        return Math.max(age, 0);
    }

    /**
     * The birthday written as 1990年01月31日; the text itself when it cannot be read.
     */
    public static String getAgeStr(String birthday) {
        Date birth = parseDay(birthday);
        return birth == null ? birthday : new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault()).format(birth);
    }

    /**
     * Days from the date to today (positive for a past date).
     */
    public static long getSkewDaysByDate(String date) {
        Date day = parseDay(date);
        return day == null ? 0 : daysBetween(day.getTime(), System.currentTimeMillis());
    }

    /**
     * Calendar days from the time to today: 1 for any time yesterday.
     */
    public static long getSkewDDDaysByDate(Long millis) {
        return millis == null ? 0 : daysBetween(millis, System.currentTimeMillis());
    }

    /**
     * Whether the date is later than today.
     */
    public static boolean pkdategt(String date) {
        Date day = parseDay(date);
        // Today is the start and the date is the end, so only tomorrow or later gives a count
        // above 0.
        return day != null && daysBetween(System.currentTimeMillis(), day.getTime()) > 0;
    }

    private static long daysBetween(long from, long to) {
        // Both ends are snapped to local midnight. The extra 12 hours absorb a 23- or 25-hour day
        // at a daylight-saving change before toDays truncates: one day forward is 24 h + 12 h = 36
        // h, which gives 1.
        return TimeUnit.MILLISECONDS.toDays(startOfDay(to) - startOfDay(from) + TimeUnit.HOURS.toMillis(12));
    }

    private static long startOfDay(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * An unreadable date leaves the calendar at the current moment, so the shift counts from now.
     */
    private static String shift(String date, int days, String pattern) {
        Date day = parseDay(date);
        Calendar calendar = Calendar.getInstance();
        if (day != null) {
            calendar.setTime(day);
        }
        // Adding days rolls over months and years: one day after the last day of a month is the
        // first of the next.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(calendar.getTime());
    }

    private static Date parseDay(String date) {
        if (date == null || date.isEmpty()) {
            return null;
        }
        try {
            // A default SimpleDateFormat is lenient, so out-of-range fields such as month 13 roll
            // forward instead of failing.
            return new SimpleDateFormat(DAY_PATTERN, Locale.getDefault()).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }
}
