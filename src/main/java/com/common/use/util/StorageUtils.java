package com.common.use.util;

import android.content.Context;

import java.io.File;

/** Cache folders. */
public final class StorageUtils {

    private static final String INDIVIDUAL_DIR_NAME = "individual-cache";

    private StorageUtils() {
    }

    /** A folder of the app's cache (external when there is one) kept for one use, made if missing. */
    public static File getIndividualCacheDirectory(Context context) {
        File cacheDir = context.getExternalCacheDir();
        if (cacheDir == null) cacheDir = context.getCacheDir();
        File dir = new File(cacheDir, INDIVIDUAL_DIR_NAME);
        if (!dir.exists() && !dir.mkdirs()) return cacheDir;
        return dir;
    }
}
