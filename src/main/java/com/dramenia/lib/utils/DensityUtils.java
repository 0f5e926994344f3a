package com.dramenia.lib.utils;

import android.content.Context;

/** dp to pixels on the device's screen. */
public class DensityUtils {
    public static int dpToPx(Context context, int dp) {
        return dp2px(context, dp);
    }

    public static int dipToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
