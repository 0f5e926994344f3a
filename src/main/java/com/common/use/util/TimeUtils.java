package com.common.use.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Time formats and date checks, in the device's time zone. */
public final class TimeUtils {

    private TimeUtils() {
    }

    /** A play length in ms as "mm:ss", or "h:mm:ss" from one hour on; e.g. 90000 gives "01:30". */
    public static String stringForTime(int timeMs) {
        int totalSeconds = Math.max(timeMs, 0) / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    /** A play length in ms as "HH:mm:ss.SSS", e.g. 3723004 gives "01:02:03.004". */
    public static String strToPlayTime(int timeMs) {
        int ms = Math.max(timeMs, 0);
        int totalSeconds = ms / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d.%03d",
                totalSeconds / 3600, (totalSeconds / 60) % 60, totalSeconds % 60, ms % 1000);
    }

    /** The day of a time in ms, as "yyyy-MM-dd". */
    public static String getHLWTime(long millis) {
        return millis2String(millis, new SimpleDateFormat("yyyy-MM-dd", Locale.US));
    }

    /** A time in ms as "yyyy-MM-dd HH:mm:ss". */
    public static String getHMSTime(long millis) {
        return millis2String(millis, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US));
    }

    /** The day of a time given in seconds, as "yyyy-MM-dd". */
    public static String getTimeString(long seconds) {
        return getHLWTime(seconds * 1000L);
    }

    public static String millis2String(long millis, DateFormat format) {
        return format.format(new Date(millis));
    }

    /** True when the time in ms falls on today's date. */
    public static boolean isToday(long millis) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(millis);
        Calendar now = Calendar.getInstance();
        return day.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                && day.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR);
    }

    public static boolean isLeapYear(int year) {
        return year % 4 == 0 && year % 100 != 0 || year % 400 == 0;
    }
}
