/*
 * Resolves the app's folders from the Application that Utils.getApp() returns. The two
 * app-specific external getters fall back to internal storage when the external directory is
 * unavailable.
 */
package com.common.use.util;

import android.os.Environment;

import java.io.File;

/** The app's folders. An external folder that isn't there falls back to the internal one. */
public final class PathUtils {

    private PathUtils() {
    }

    public static String getInternalAppCachePath() {
        return Utils.getApp().getCacheDir().getAbsolutePath();
    }

    public static String getExternalAppCachePath() {
        File dir = Utils.getApp().getExternalCacheDir();
        // getExternalCacheDir answers null when shared storage is unavailable, which is why the
        // fallback is needed.
        return dir != null ? dir.getAbsolutePath() : getInternalAppCachePath();
    }

    public static String getExternalAppDownloadPath() {
        File dir = Utils.getApp().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // The fallback uses a folder of the same name under getFilesDir(), and this getter does
        // not create it.
        return dir != null ? dir.getAbsolutePath()
                : new File(Utils.getApp().getFilesDir(), Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
    }

    public static String getExternalStoragePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
