/*
 * Converts scaled pixels to pixels through the app's display metrics, and byte counts to whole
 * megabytes.
 */
package com.common.use.util;

import android.util.TypedValue;

/** Size units. */
public final class SizeUtils {

    private SizeUtils() {
    }

    public static int sp2px(float spValue) {
        // Adding 0.5 before the cast rounds positive values to the nearest int, e.g. 10.6 becomes
        // 11.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue,
                Utils.getApp().getResources().getDisplayMetrics()) + 0.5f);
    }

    /** Whole megabytes (1024 * 1024 bytes) in a byte count. */
    public static long Byte2MByte(long bytes) {
        // Integer division drops the remainder, so 1572864 bytes gives 1.
        return bytes / (1024L * 1024L);
    }
}
