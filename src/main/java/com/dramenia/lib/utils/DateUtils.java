package com.dramenia.lib.utils;

import java.util.Date;

/** Date arithmetic. */
public class DateUtils {
    /** Whole days from the first date to the second (negative when the second is earlier). */
    public static long daysBetween(Date from, Date to) {
        return (to.getTime() - from.getTime()) / (24L * 3600 * 1000);
    }
}
