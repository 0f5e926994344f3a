package com.dramenia.lib.utils;

/** Text helpers. */
public class StringUtils {
    public static String notNull(String text) {
        return text == null ? "" : text;
    }
}
