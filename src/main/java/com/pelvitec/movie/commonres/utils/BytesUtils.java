package com.pelvitec.movie.commonres.utils;

/**
 * Byte order helpers of the chat socket frames.
 */
public class BytesUtils {

    /** The first four bytes as a big-endian int. */
    public static int byteArrayToInt(byte[] bytes) {
        int value = 0;
        for (int i = 0; i < 4 && i < bytes.length; i++) {
            value = (value << 8) | (bytes[i] & 0xFF);
        }
        return value;
    }
}
