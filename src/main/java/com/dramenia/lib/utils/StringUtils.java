package com.dramenia.lib.utils;

/** Text helpers. */
public class StringUtils {
    public static String notNull(String text) {
        return text == null ? "" : text;
    }

    // Text checks; "null" counts as empty, as servers send it.

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0 || "null".contentEquals(text);
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !isEmpty(text);
    }

    /** Text with something else than blanks in it. */
    public static boolean hasText(CharSequence text) {
        return !isEmpty(text) && text.toString().trim().length() > 0;
    }

    public static boolean isValid(CharSequence text) {
        return hasText(text);
    }

    public static String nullToEmpty(String text) {
        return notNull(text);
    }

    /** An id without the blanks around it, "" for none. */
    public static String formatId(String id) {
        return id == null ? "" : id.trim();
    }

    // Path and network checks.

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
