// Stand-in for GSYVideoPlayer (this project uses a customised build of it; not served).
package com.shuyu.gsyvideoplayer.utils;

import java.util.Locale;

public class CommonUtil {

    public static String stringForTime(int timeMs) {
        return stringForTime((long) timeMs);
    }

    /** A time in ms as mm:ss, or h:mm:ss from one hour; e.g. 95000 gives "01:35". */
    public static String stringForTime(long timeMs) {
        if (timeMs <= 0 || timeMs >= 24L * 60 * 60 * 1000) {
            return "00:00";
        }
        long totalSeconds = timeMs / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        return hours > 0 ? String.format(Locale.ROOT, "%d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.ROOT, "%02d:%02d", minutes, seconds);
    }
}
