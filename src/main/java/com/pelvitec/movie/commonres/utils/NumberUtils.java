package com.pelvitec.movie.commonres.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Number and count formatting shared by the lists: counts in "w" (ten thousands), safe parsing,
 * short ids and relative times.
 */
public class NumberUtils {

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /** Counts up to 9999 as they are, above that in ten thousands with one decimal: 11000 gives "1.1w". */
    public static String formatNumToW(long num) {
        if (num <= 9999) {
            return String.valueOf(num);
        }
        BigDecimal w = new BigDecimal(num).divide(new BigDecimal(10000), 1, RoundingMode.DOWN);
        return w.stripTrailingZeros().toPlainString() + "w";
    }

    public static String formatNumToW(int num) {
        return formatNumToW((long) num);
    }

    public static String formatNumberToW(long num) {
        return formatNumToW(num);
    }

    public static String formatNumberToW(int num) {
        return formatNumToW((long) num);
    }

    /** Text to int; anything that is not a whole number gives 0. */
    public static int getStrintToInt(String value) {
        if (value == null) {
            return 0;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** First six hex digits of the MD5 of the id. */
    public static String getMd5MovieId6(String id) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] bytes = md.digest(String.valueOf(id).getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.substring(0, 6);
        } catch (Exception e) {
            return String.valueOf(id);
        }
    }

    public static String getMd5MovieId6(long id) {
        return getMd5MovieId6(String.valueOf(id));
    }

    /** Keeps at most nine characters, marking a cut with "...". */
    public static String getNineNum(String text) {
        return getNum(text, 9);
    }

    /** Keeps at most max characters, marking a cut with "...". */
    public static String getNum(String text, int max) {
        if (text == null) {
            return "";
        }
        return text.length() > max ? text.substring(0, max) + "..." : text;
    }

    /**
     * Relative time of a millisecond time stamp: "just now" under a minute, then minutes, hours
     * and days ago up to a week, and the date after that.
     */
    public static String getFriendlyTimeSpanByNow(long millis) {
        long span = System.currentTimeMillis() - millis;
        if (span < MINUTE) {
            return "just now";
        } else if (span < HOUR) {
            return (span / MINUTE) + " min ago";
        } else if (span < DAY) {
            return (span / HOUR) + " h ago";
        } else if (span < 7 * DAY) {
            return (span / DAY) + " d ago";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(millis));
    }

    /** Chat list time: the hour today, "yesterday", and the date for earlier days. */
    public static String getTimeByNow(long millis) {
        if (millis <= 0) {
            return "";
        }
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(millis);
        if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)) {
            int days = now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR);
            if (days == 0) {
                return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(millis));
            } else if (days == 1) {
                return "yesterday";
            }
            return new SimpleDateFormat("MM-dd", Locale.getDefault()).format(new Date(millis));
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(millis));
    }

    /**
     * The upload duration config is "min,max" in seconds. The minimum trial length is its first
     * value (0 when missing).
     */
    public static int getMinTrialDuration(String config) {
        int[] v = parseDurationConfig(config);
        return v[0];
    }

    /** The maximum trial length: the config's second value, never above the video's own length. */
    public static int getMaxTrialDuration(long durationSec, String config) {
        int[] v = parseDurationConfig(config);
        if (v[1] <= 0 || v[1] > durationSec) {
            return (int) durationSec;
        }
        return v[1];
    }

    private static int[] parseDurationConfig(String config) {
        int[] v = new int[]{0, 0};
        if (config == null) {
            return v;
        }
        String[] parts = config.split(",");
        for (int i = 0; i < parts.length && i < 2; i++) {
            v[i] = getStrintToInt(parts[i]);
        }
        return v;
    }
}
