package com.syvorix.upnp.util;

import java.util.Locale;

public class Utils {

    public static boolean isNull(Object obj) {
        return obj == null;
    }

    /**
     * Milliseconds as the H:MM:SS of a UPnP seek target, e.g. 90000 gives "0:01:30".
     */
    public static String getStringTime(int timeMs) {
        int seconds = timeMs / 1000;
        return String.format(Locale.ROOT, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
