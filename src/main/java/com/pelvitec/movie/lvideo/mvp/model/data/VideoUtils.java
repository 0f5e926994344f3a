package com.pelvitec.movie.lvideo.mvp.model.data;

import android.content.Context;
import android.util.DisplayMetrics;

import com.pelvitec.movie.lvideo.mvp.model.entity.UploadVideoInfo;

/**
 * Sizes the cover preview of an upload to the video's shape: a portrait video fills the screen's
 * height, a landscape one the screen's width.
 */
public class VideoUtils {

    /** Portrait once the rotation is applied (a 90 or 270 degree rotation swaps the sides). */
    public static boolean isVertical(UploadVideoInfo info) {
        int width = info.getWidth();
        int height = info.getHeight();
        if (info.getRotation() == 90 || info.getRotation() == 270) {
            int t = width;
            width = height;
            height = t;
        }
        return height > width;
    }

    /** The width of a portrait preview as tall as the screen. */
    public static int getVideoWidth(Context context, UploadVideoInfo info) {
        int height = getScreenHeight(context);
        int w = info.getWidth();
        int h = info.getHeight();
        if (info.getRotation() == 90 || info.getRotation() == 270) {
            int t = w;
            w = h;
            h = t;
        }
        if (w <= 0 || h <= 0) return height * 9 / 16;
        return height * w / h;
    }

    /** The height of a landscape preview as wide as the screen. */
    public static int getVideoHeight(Context context, UploadVideoInfo info) {
        int width = getScreenWidth(context);
        int w = info.getWidth();
        int h = info.getHeight();
        if (info.getRotation() == 90 || info.getRotation() == 270) {
            int t = w;
            w = h;
            h = t;
        }
        if (w <= 0 || h <= 0) return width * 9 / 16;
        return width * h / w;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
