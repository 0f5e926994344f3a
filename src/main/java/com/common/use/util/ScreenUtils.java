package com.common.use.util;

/** Screen size. */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    /** The screen's width in px. */
    public static int getScreenWidth() {
        return Utils.getApp().getResources().getDisplayMetrics().widthPixels;
    }
}
