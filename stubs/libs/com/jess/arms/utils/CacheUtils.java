/*
 * Stand-in for MVPArms (com.jess.arms), which no registry serves: measures and clears the app's
 * cache folders (internal and external), where Glide keeps its image cache.
 */
package com.jess.arms.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.Locale;

public final class CacheUtils {
    private CacheUtils() {
    }

    /** With automatic clearing on, the cache is cleared now and counts as cleared. */
    public static boolean isClearCache(Context context, boolean isAutoClear) {
        if (isAutoClear) {
            clearImageCache(context);
        }
        return isAutoClear;
    }

    public static long getLongCacheSize(Context context) {
        return sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
    }

    /** The cache size in the largest fitting unit, e.g. "512B", "3.25M". */
    public static String getCacheSize(Context context) {
        double size = getLongCacheSize(context);
        String[] units = {"B", "K", "M", "G"};
        int unit = 0;
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return unit == 0 ? (long) size + units[0] : String.format(Locale.US, "%.2f%s", size, units[unit]);
    }

    /** Empties Glide's memory cache (on the main thread) and the cache folders. */
    public static void clearImageCache(Context context) {
        Context app = context.getApplicationContext();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Glide.get(app).clearMemory();
        } else {
            new Handler(Looper.getMainLooper()).post(() -> Glide.get(app).clearMemory());
        }
        deleteContents(app.getCacheDir());
        deleteContents(app.getExternalCacheDir());
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) size += sizeOf(child);
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            deleteContents(child);
            child.delete();
        }
    }
}
