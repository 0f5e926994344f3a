package com.common.use.util;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

/** MD5 digests as lower-case hex. */
public final class Md5Utils {

    private Md5Utils() {
    }

    /** The 32-character MD5 of the UTF-8 bytes. */
    public static String to32Str(String data) {
        byte[] digest = EncryptUtils.md5(StringUtils.emptyString(data).getBytes(StandardCharsets.UTF_8));
        return EncryptUtils.bytes2HexString(digest).toLowerCase(Locale.US);
    }

    /** The middle 16 characters (8 to 24) of {@link #to32Str}. */
    public static String to16Str(String data) {
        return to32Str(data).substring(8, 24);
    }
}
