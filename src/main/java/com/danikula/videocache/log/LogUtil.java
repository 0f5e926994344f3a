/*
 * Writes info and error lines under one tag to the Android log, but only after enable() has been
 * called. The flag is volatile, so enabling on one thread turns logging on for all threads.
 */
package com.danikula.videocache.log;

import android.util.Log;

/**
 * Log of the caching proxy, silent until enable() is called.
 */
public class LogUtil {

    private static final String TAG = "VideoCache";
    private static volatile boolean enabled = false;

    public static void enable() {
        enabled = true;
    }

    public static void i(String msg) {
        if (enabled) {
            Log.i(TAG, msg);
        }
    }

    public static void e(String msg, Throwable e) {
        if (enabled) {
            Log.e(TAG, msg, e);
        }
    }
}
