package com.dramenia.lib.utils;

/** Text checks; "null" counts as empty, as servers send it. */
public class StringUtils2 {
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
        return text == null ? "" : text;
    }

    /** An id without the blanks around it, "" for none. */
    public static String formatId(String id) {
        return id == null ? "" : id.trim();
    }
}
