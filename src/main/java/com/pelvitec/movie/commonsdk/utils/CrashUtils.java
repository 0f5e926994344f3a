/*
 * Writes crash text to logcat at error level and appends it, timestamped, to crash.log.
 */
package com.pelvitec.movie.commonsdk.utils;

import android.util.Log;

/** Keeps what went wrong in files/log/crash.log. */
public final class CrashUtils {

    private CrashUtils() {
    }

    public static void writeCrashContent(String content) {
        // String.valueOf turns a null message into "null".
        Log.e("CrashUtils", String.valueOf(content));
        LogFileUtil.append("crash.log", String.valueOf(content));
    }
}
