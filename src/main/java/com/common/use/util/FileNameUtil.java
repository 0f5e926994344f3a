package com.common.use.util;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * Local names for downloaded URLs. A URL's query and fragment are left out, so the same file
 * keeps its name when its token changes; e.g. "http://h/v/seg1.ts?t=1" and "seg1.ts" each map to
 * the lower-case MD5 of the URL without its query, plus ".ts".
 */
public final class FileNameUtil {

    private FileNameUtil() {
    }

    /** The URL without its query and fragment. */
    public static String getUrl(String url) {
        if (url == null) return "";
        int end = url.length();
        int query = url.indexOf('?');
        if (query != -1) end = query;
        int fragment = url.indexOf('#');
        if (fragment != -1 && fragment < end) end = fragment;
        return url.substring(0, end);
    }

    /** The folder the URL's file is in, without the trailing '/'; e.g. "http://h/v/a.m3u8" gives "http://h/v". */
    public static String getRootUrl(String url) {
        String path = getUrl(url);
        int slash = path.lastIndexOf('/');
        int schemeEnd = path.indexOf("://");
        if (slash == -1 || schemeEnd != -1 && slash < schemeEnd + 3) return path;
        return path.substring(0, slash);
    }

    /** A folder name for the URL: the 32-character MD5 of {@link #getUrl}. */
    public static String generateFolder(String url) {
        return md5(getUrl(url));
    }

    /** A file name for the URL: the MD5 of {@link #getUrl} plus the extension of its last segment. */
    public static String generateFileName(String url) {
        String path = getUrl(url);
        String last = path.substring(path.lastIndexOf('/') + 1);
        int dot = last.lastIndexOf('.');
        String extension = dot == -1 ? "" : last.substring(dot).toLowerCase(Locale.US);
        return md5(path) + extension;
    }

    private static String md5(String s) {
        return EncryptUtils.bytes2HexString(EncryptUtils.md5(s.getBytes(StandardCharsets.UTF_8))).toLowerCase(Locale.US);
    }
}
