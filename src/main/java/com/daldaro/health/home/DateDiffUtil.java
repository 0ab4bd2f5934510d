/*
 * Date helpers for day differences and for moving between epoch milliseconds, "yyyy-MM-dd
 * HH:mm:ss" strings and Date objects. All use the default Calendar and SimpleDateFormat time zone.
 * Each method creates its own formatter.
 */
package com.daldaro.health.home;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateDiffUtil {
    /**
     * 两个日期相差的天数
     *
     * @param date1
     * @param date2
     * @return int
     */
    public static int differentDays(Date date1, Date date2) {
        // Only calendar day and year are compared, so times are ignored: 23:59 on one day to 00:01
        // on the next gives 1.
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date1);

        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);
        int day1 = cal1.get(Calendar.DAY_OF_YEAR);
        int day2 = cal2.get(Calendar.DAY_OF_YEAR);

        int year1 = cal1.get(Calendar.YEAR);
        int year2 = cal2.get(Calendar.YEAR);
        if (year1 != year2) {   //不同年
            int timeDistance = 0;
            // Adds whole years when date1 is in an earlier year and subtracts them when it is in a
            // later year. Example: 2023-12-31 to 2024-01-01 gives 365 + (1 -
            // 365) = 1.
            for (int i = year1; i < year2; i++) {
                // Gregorian leap rule: divisible by 4 and not by 100, or divisible by 400.
                if (i % 4 == 0 && i % 100 != 0 || i % 400 == 0) {   //闰年
                    timeDistance += 366;
                } else {    //不是闰年
                    timeDistance += 365;
                }
            }
            // Runs only when date1 is in a later year, making the result negative.
            for (int i = year2; i < year1; i++) {
                if (i % 4 == 0 && i % 100 != 0 || i % 400 == 0) {   //闰年
                    timeDistance -= 366;
                } else {    //不是闰年
                    timeDistance -= 365;
                }
            }

            return timeDistance + (day2 - day1);
        } else {    //同一年
            System.out.println("判断day2 - day1 : " + (day2 - day1));
            // Negative when date2 falls earlier in the same year.
            return day2 - day1;
        }
    }

    /**
     * 通过毫秒数计算两个日期相差的天数
     *
     * @param date1
     * @param date2
     * @return int
     */
    public static int differentDaysByMillisecond(Date date1, Date date2) {
        // Counts whole 24-hour spans, truncated toward zero, so two times 2 hours apart across
        // midnight give 0 here but 1 from differentDays.
        int days = (int) ((date2.getTime() - date1.getTime()) / (1000 * 60 * 60 * 24));
        return days;
    }


    // 将毫秒数转化成调整时间格式的时间
    public static Date getDate(long l) {
        // Format then parse drops the milliseconds; null is returned only if parsing fails.
        String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(l));
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        Date date1 = null;
        try {
            date1 = simpleDateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date1;
    }


    // 时间----格式----转----》时间戳
    public static Long getTime(String timeString) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // parse(String, ParsePosition) returns null instead of throwing when the text does not
        // match the pattern.
        java.util.Date date = format.parse(timeString, new ParsePosition(0));
        return date.getTime();
    }

    //时间戳----转---》  字符串   ---格式----转----》时间对象
    public static Date timeStamp2Date(String seconds) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date resDate=null;
        try
        {
            // The string is taken as epoch milliseconds; non-numeric text throws
            // NumberFormatException, which this catch does not handle. Formatting a Long through
            // DateFormat treats it as a millisecond time, and the round trip drops the
            // milliseconds.
            Long a = Long.parseLong(seconds);
            String res = sdf.format(a);
             resDate=sdf.parse(res);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return resDate;
    }

    public static String DateToStr(Date date) {
//注意format的格式要与日期String的格式相匹配
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Output uses 24-hour time in the default time zone, e.g. "2024-01-05 14:03:09".
        String str = sdf.format(date);
        return str;
    }
}
