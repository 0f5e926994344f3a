package com.common.use.util;

import androidx.annotation.StringRes;

import java.util.List;

/** String helpers used all over the app. */
public final class StringUtils {

    private StringUtils() {
    }

    /** True for null and "". */
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence s) {
        return !isEmpty(s);
    }

    /** The string itself, or "" for null. */
    public static String emptyString(String s) {
        return s == null ? "" : s;
    }

    /** The string itself, or {@code defaultValue} when it is null or "". */
    public static String emptyString(String s, String defaultValue) {
        return isEmpty(s) ? defaultValue : s;
    }

    /** The string itself, or "" for null. */
    public static String valueOrEmpty(String s) {
        return emptyString(s);
    }

    public static boolean equals(CharSequence a, CharSequence b) {
        if (a == b) return true;
        if (a == null || b == null || a.length() != b.length()) return false;
        return a.toString().equals(b.toString());
    }

    public static boolean equalsIgnoreCase(String a, String b) {
        return a == null ? b == null : a.equalsIgnoreCase(b);
    }

    public static String getString(@StringRes int id) {
        return Utils.getApp().getString(id);
    }

    /** The items joined with commas, e.g. [1, 2, 3] gives "1,2,3"; "" for null or empty. */
    public static String listToString(List<?> list) {
        if (list == null) return "";
        StringBuilder sb = new StringBuilder();
        for (Object item : list) {
            if (sb.length() > 0) sb.append(',');
            sb.append(item);
        }
        return sb.toString();
    }
}
