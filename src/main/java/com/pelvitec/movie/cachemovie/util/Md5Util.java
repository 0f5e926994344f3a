package com.pelvitec.movie.cachemovie.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Names the cache folder of a film: the lower-case hex MD5 of its url (getMd5), or of its url
 * without the query (getMd5Key), so that a signed url keeps the same folder.
 */
public class Md5Util {

    public static String getMd5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String getMd5Key(String url) {
        int end = url.indexOf('?');
        return getMd5(end > 0 ? url.substring(0, end) : url);
    }
}
