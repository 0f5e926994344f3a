package com.dramenia.lib.utils;

/** Path and network checks. */
public class StringUtils3 {
    public static boolean isContentUri(String path) {
        return path != null && path.startsWith("content://");
    }

    /** A local path without a "file://" in front. */
    public static String toFilePath(String path) {
        if (path == null) return "";
        return path.startsWith("file://") ? path.substring("file://".length()) : path;
    }

    public static boolean isNetworkAvailable() {
        return !"none".equals(NetworkUtils.getNetText());
    }
}
