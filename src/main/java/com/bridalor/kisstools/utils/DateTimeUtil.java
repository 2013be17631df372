/*
 * Converts between Date and text, reads calendar fields, shifts dates by units, measures gaps
 * between dates and renders durations as text. Strings enter through getDate, which tries each
 * entry of PARSE_PATTERNS until one parses, and the format overloads re-render that Date, so one
 * call can normalise a string. Every Calendar and formatter is made per call in the default zone
 * and locale, and no field holds mutable state.
 */
package com.bridalor.kisstools.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers. Text dates are read as "yyyy-MM-dd HH:mm:ss" (also with a 'T', without seconds, or
 * date only); month and day may have one digit and overflow rolls on (2024-13-01 is 2025-01-01).
 * Months are 1-12. A null date formats as "" and yields 0 for its parts.
 */
public class DateTimeUtil {
    public static final String DATE_PATTERN = "yyyy-MM-dd";
    public static final String DATETIME_PATTERN = "yyyy-MM-dd HH:mm:ss";
    /**
     * Longer patterns come first because SimpleDateFormat.parse(String) accepts a matching prefix:
     * with DATE_PATTERN first, "2024-01-05 10:30:00" would parse as midnight and lose its time.
     */
    private static final String[] PARSE_PATTERNS = {DATETIME_PATTERN, "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm", DATE_PATTERN};
    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};
    private static final long MINUTE = 60 * 1000L, HOUR = 60 * MINUTE, DAY = 24 * HOUR;

    public static Date getNowDateTime() {
        return new Date();
    }

    /** "yyyy-MM-dd". */
    public static String format(Date date) {
        return format(date, DATE_PATTERN);
    }

    public static String format(Date date, String pattern) {
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /** A text date rewritten as "yyyy-MM-dd"; "" when it cannot be read. */
    public static String format(String date) {
        return format(getDate(date), DATE_PATTERN);
    }

    public static String format(String date, String pattern) {
        return format(getDate(date), pattern);
    }

    /** The text as a date, or null when it cannot be read. */
    public static Date getDate(String date) {
        if (TextUtils.isEmpty(date)) return null;
        for (String pattern : PARSE_PATTERNS) {
            Date d = getDate(date, pattern);
            if (d != null) return d;
        }
        return null;
    }

    public static Date getDate(String date, String pattern) {
        if (TextUtils.isEmpty(date)) return null;
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(date.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    private static int field(Date date, int field) {
        // Null gives 0 here, so every getter built on this returns 0 for a null date without its
        // own check.
        if (date == null) return 0;
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c.get(field);
    }

    public static int getYear() { return getYear(new Date()); }

    public static int getYear(Date date) { return field(date, Calendar.YEAR); }

    /** 1-12. */
    public static int getMonth() { return getMonth(new Date()); }

    /**
     * The null test keeps null at 0, since 0 + 1 would report January; Calendar.MONTH counts from
     * 0, hence the + 1.
     */
    public static int getMonth(Date date) { return date == null ? 0 : field(date, Calendar.MONTH) + 1; }

    /** Day of the month. */
    public static int getDay() { return getDay(new Date()); }

    public static int getDay(Date date) { return field(date, Calendar.DAY_OF_MONTH); }

    public static int getHour(Date date) { return field(date, Calendar.HOUR_OF_DAY); }

    public static int getMinute(Date date) { return field(date, Calendar.MINUTE); }

    /** The weekday as written after "星期": "日", "一" ... "六"; "" for null. */
    public static String getWeek(Date date) {
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so minus one gives the array index.
        return date == null ? "" : WEEK_DAYS[field(date, Calendar.DAY_OF_WEEK) - 1];
    }

    /** Number of days in the month (1-12) of the year. */
    public static int getMonthDays(int year, int month) {
        Calendar c = Calendar.getInstance();
        // clear() drops the fields taken from now so only the year, month and day set next decide
        // the month; e.g. (2024, 2) gives 29 and (2023, 2) gives 28.
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private static int unitField(String unit) {
        // Matching is case-sensitive, so "M" is month and "m" minute; any unlisted string,
        // including "day" and "d", falls to the default and means day of month.
        switch (unit) {
            case "year": case "y": return Calendar.YEAR;
            case "month": case "M": return Calendar.MONTH;
            case "hour": case "h": return Calendar.HOUR_OF_DAY;
            case "minute": case "m": return Calendar.MINUTE;
            case "second": case "s": return Calendar.SECOND;
            default: return Calendar.DAY_OF_MONTH; // "day", "d"
        }
    }

    /** date moved by amount units ("year", "month", "day", "hour", "minute", "second"); null for null. */
    public static Date addDate(String unit, Date date, int amount) {
        if (date == null) return null;
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Calendar.add carries into larger fields and clamps to the month's end, so adding 1 month
        // to 31 January 2024 gives 29 February 2024.
        c.add(unitField(unit), amount);
        return c.getTime();
    }

    /**
     * end - begin in whole units: "day"/"d" counts calendar days (times of day ignored), "hour"/"h",
     * "minute"/"m", "second"/"s" count elapsed time. 0 when a date is null.
     */
    public static long dateDiff(String unit, Date begin, Date end) {
        if (begin == null || end == null) return 0;
        switch (unitField(unit)) {
            // Integer division truncates toward zero, so 90 minutes gives 1 hour and -90 minutes
            // gives -1.
            case Calendar.HOUR_OF_DAY: return (end.getTime() - begin.getTime()) / HOUR;
            case Calendar.MINUTE: return (end.getTime() - begin.getTime()) / MINUTE;
            case Calendar.SECOND: return (end.getTime() - begin.getTime()) / 1000;
            default:
                // Units other than hour, minute and second land here; both dates are cut to local
                // midnight first, so 1 January 23:00 to 2 January 01:00 counts 1 day though only 2
                // hours pass, and rounding absorbs 23- or 25-hour days around daylight-saving
                // changes.
                return Math.round((startOfDay(end) - startOfDay(begin)) / (double) DAY);
        }
    }

    /** Milliseconds from begin to end, both text dates; 0 when one cannot be read. */
    public static long dateDiff(String begin, String end) {
        Date b = getDate(begin), e = getDate(end);
        return b == null || e == null ? 0 : e.getTime() - b.getTime();
    }

    private static long startOfDay(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** A duration as "X天X小时X分钟", leaving out a zero day part (e.g. "2小时5分钟"). */
    public static String getDateStringFromMillis(long millis) {
        // Negative input counts as 0 and leftover seconds are dropped; e.g. 90,000,000 ms is 1500
        // minutes, giving 1 day, 1500 / 60 % 24 = 1 hour and 0 minutes: "1天1小时0分钟".
        long minutes = Math.max(millis, 0) / MINUTE;
        long days = minutes / (24 * 60), hours = minutes / 60 % 24, mins = minutes % 60;
        return (days > 0 ? days + "天" : "") + hours + "小时" + mins + "分钟";
    }

    /** Time from begin to end as "X小时X分钟". */
    public static String getCountdown2(Date begin, Date end) {
        if (begin == null || end == null) return "";
        // Hours are not wrapped into days, so 1500 minutes gives "25小时0分钟"; an end before begin
        // gives "0小时0分钟".
        long minutes = Math.max(end.getTime() - begin.getTime(), 0) / MINUTE;
        return minutes / 60 + "小时" + minutes % 60 + "分钟";
    }

    /** Milliseconds as a clock "HH:mm:ss" (hours keep counting past 24). */
    public static String conventMillsecondsToTime(long millis) {
        long seconds = Math.max(millis, 0) / 1000;
        // Locale.US keeps ASCII digits whatever the device locale; e.g. 3,723,000 ms is 3723 s,
        // giving "01:02:03".
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    public static String conventMillsecondsToTime(int millis) {
        return conventMillsecondsToTime((long) millis);
    }
}
