package com.pelvitec.movie.commonservice.utils;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Small URL helpers: domain, path, query parameters.
 */
public class UrlParse {

    /** The URL without its query: "http://a/b.m3u8?t=1" gives "http://a/b.m3u8". */
    public static String fetchUrlNoParam(String url) {
        if (url == null) {
            return "";
        }
        int q = url.indexOf('?');
        return q < 0 ? url : url.substring(0, q);
    }

    /** Scheme and authority: "http://a:80/b?c" gives "http://a:80". */
    public static String fetchUrlDomain(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        Uri uri = Uri.parse(url);
        if (uri.getScheme() == null || uri.getEncodedAuthority() == null) {
            return "";
        }
        return uri.getScheme() + "://" + uri.getEncodedAuthority();
    }

    /** Everything after the domain, query included: "http://a/b?c=1" gives "/b?c=1". */
    public static String fetchUrlPath(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        return url.substring(fetchUrlDomain(url).length());
    }

    /** The path alone: "http://a/b/c.zip?x=1" gives "/b/c.zip". */
    public static String fetchPath(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String path = Uri.parse(url).getEncodedPath();
        return path == null ? "" : path;
    }

    /** The value of a query parameter, or "" when it is absent. */
    public static String urlParamForKey(String url, String key) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(key)) {
            return "";
        }
        try {
            String value = Uri.parse(url).getQueryParameter(key);
            return value == null ? "" : value;
        } catch (Exception e) {
            return "";
        }
    }

    /** Sets the query parameter to the value, replacing an existing one. */
    public static String replaceOrAddParamToName(String url, String name, String value) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        Uri uri = Uri.parse(url);
        Uri.Builder builder = uri.buildUpon().clearQuery();
        boolean replaced = false;
        for (String key : uri.getQueryParameterNames()) {
            if (key.equals(name)) {
                if (!replaced) {
                    builder.appendQueryParameter(name, value);
                    replaced = true;
                }
            } else {
                for (String v : uri.getQueryParameters(key)) {
                    builder.appendQueryParameter(key, v);
                }
            }
        }
        if (!replaced) {
            builder.appendQueryParameter(name, value);
        }
        return builder.build().toString();
    }
}
