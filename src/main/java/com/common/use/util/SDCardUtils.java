package com.common.use.util;

import android.os.Environment;
import android.os.StatFs;

/** Free space on the external storage. */
public final class SDCardUtils {

    private SDCardUtils() {
    }

    /** Bytes free for the app on the external storage. */
    public static long getSDAvailableSize() {
        StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getAbsolutePath());
        return statFs.getAvailableBytes();
    }
}
