/*
 * Date helpers built on SimpleDateFormat with Locale.CHINA. parse tries several server formats in
 * turn and is the base for transToTimestamp and compare. The week and month helpers move a
 * Calendar set to the current moment and print the result as yyyy-MM-dd. A new SimpleDateFormat is
 * made on every call, as that class is not thread-safe and no instance is shared here.
 */
package com.priverex.railway.app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    public static final String ONLY_DAY = "yyyy-MM-dd";
    public static final String ALL_TIME = "yyyy-MM-dd HH:mm:ss";

    //服务器返回的时间格式
    private static final String[] PARSE_PATTERNS = {"yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss",
            "yyyy-MM-dd HH:mm", "yyyy/MM/dd HH:mm:ss", "yyyy-MM-dd", "yyyy/MM/dd", "yyyyMMdd"};

    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * 解析时间字符串，无法解析时返回 null
     */
    public static Date parse(String time) {
        if (EmptyUtil.isEmpty(time)) {
            return null;
        }
        // Returns on the first pattern that parses; a ParseException only moves on to the next
        // pattern.
        for (String pattern : PARSE_PATTERNS) {
            try {
                return new SimpleDateFormat(pattern, Locale.CHINA).parse(time.trim());
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    public static String getNowDate() {
        return getNowDate(ONLY_DAY);
    }

    public static String getNowDate(String pattern) {
        return format(new Date(), pattern);
    }

    public static int getNowYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * 本周一
     */
    public static String getFirstDayOfWeek() {
        Calendar calendar = Calendar.getInstance();
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so (day + 5) % 7 counts days since
        // Monday: Monday (2) gives 0, Wednesday (4) gives 2, Sunday (1) gives 6, making Sunday the
        // last day of the week.
        int offset = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        calendar.add(Calendar.DAY_OF_MONTH, -offset);
        return format(calendar.getTime(), ONLY_DAY);
    }

    /**
     * 本周日
     */
    public static String getLastDayOfWeek() {
        Calendar calendar = Calendar.getInstance();
        int offset = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        // Moves forward to the Sunday of the same Monday-based week: on Wednesday the offset is 2,
        // so 6 - 2 = 4 days ahead; add rolls over month and year ends.
        calendar.add(Calendar.DAY_OF_MONTH, 6 - offset);
        return format(calendar.getTime(), ONLY_DAY);
    }

    public static String getFirstDayDateOfMonth() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return format(calendar.getTime(), ONLY_DAY);
    }

    public static String getLastDayDateOfMonth() {
        Calendar calendar = Calendar.getInstance();
        // getActualMaximum gives the real length of the current month, 28 to 31 including
        // leap-year February.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return format(calendar.getTime(), ONLY_DAY);
    }

    /**
     * 时间字符串转毫秒时间戳，无法解析时返回空字符串
     */
    public static String transToTimestamp(String date) {
        Date result = parse(date);
        // Milliseconds since the epoch as text, with the parsed fields read in the device's
        // default time zone; an empty string when parse returns null.
        return result == null ? "" : String.valueOf(result.getTime());
    }

    /**
     * 毫秒时间戳转日期 yyyy-MM-dd
     */
    public static String timeStamp2Date(String millis) {
        try {
            // A null argument (NullPointerException) or non-numeric text (NumberFormatException)
            // is caught and yields "".
            return format(new Date(Long.parseLong(millis.trim())), ONLY_DAY);
        } catch (RuntimeException e) {
            return "";
        }
    }

    /**
     * date1 早于 date2 时返回 true
     */
    public static boolean compare(String date1, String date2) {
        Date d1 = parse(date1);
        Date d2 = parse(date2);
        // Unparseable input gives false, as do equal times, since before is strict.
        if (d1 == null || d2 == null) {
            return false;
        }
        return d1.before(d2);
    }
}
