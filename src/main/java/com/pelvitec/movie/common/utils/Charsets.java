package com.pelvitec.movie.common.utils;

import com.common.use.util.StringUtils;

import java.util.regex.Pattern;

/**
 * Format checks of what a user types.
 */
public class Charsets {

    private static final String EMAIL_REGEX = "[a-z0-9A-Z]([-\\.]?[a-z0-9A-Z])+@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}";

    /** Whether the whole text matches the pattern; empty text never does. */
    public static boolean checkPatten(String regex, String text) {
        return StringUtils.isNotEmpty(text) && Pattern.compile(regex).matcher(text).matches();
    }

    public static boolean isEmailFormatValid(String email) {
        return checkPatten(EMAIL_REGEX, email);
    }
}
