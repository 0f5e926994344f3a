/*
 * Wraps URLEncoder, URLDecoder and Android Base64. Null input (and empty input for Base64) gives
 * an empty result instead of throwing.
 */
package com.common.use.util;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

/** URL and Base64 coding. */
public final class EncodeUtils {

    private EncodeUtils() {
    }

    /** URL-encodes as UTF-8; "" for null. */
    public static String urlEncode(String input) {
        if (input == null) return "";
        try {
            return URLEncoder.encode(input, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this branch exists only to satisfy the
            // checked exception.
            throw new IllegalStateException(e);
        }
    }

    /** URL-decodes as UTF-8; the input as it is when it is not valid. */
    public static String urlDecode(String input) {
        if (input == null) return "";
        try {
            return URLDecoder.decode(input, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            // A malformed escape, such as a trailing lone '%', makes decode throw
            // IllegalArgumentException; the raw input is handed back instead.
            return input;
        }
    }

    public static String base64Encode2String(byte[] input) {
        if (input == null || input.length == 0) return "";
        // NO_WRAP puts the output on one line, and base64Decode uses the same flag.
        return Base64.encodeToString(input, Base64.NO_WRAP);
    }

    public static byte[] base64Decode(byte[] input) {
        if (input == null || input.length == 0) return new byte[0];
        return Base64.decode(input, Base64.NO_WRAP);
    }
}
