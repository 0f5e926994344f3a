/*
 * Static string helpers for URLs. parseUrlParam, through fetchUrlParam, turns the text after the
 * last '?' into a key/value map, and urlParamForKey looks up one key with "0" as the default.
 * fetchUrlDomain and fetchUrlPath use java.net.URL to split a URL into scheme-plus-authority and a
 * trimmed path with query; both return "" when parsing throws. replaceOrAddParamToName rewrites or
 * appends one query parameter.
 */
package com.pelmetia.movie.download.domain;

import android.text.TextUtils;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class UrlParse {

    /**
     * Returns "0" for an empty url or key, a url without usable pairs, or a missing key. For
     * example "h?type=2&a=1" gives "2", while "h?type=" gives "0" because "type=" has no value
     * part.
     */
    public static String urlParamForKey(String url, String key) {
        if (TextUtils.isEmpty(url)) {
            return "0";
        }

        if (TextUtils.isEmpty(key)) {
            return "0";
        }

        Map map = parseUrlParam(url);
        if (map.size() == 0) {
            return "0";
        }

        Set<String> keys = (Set<String>) map.keySet();
        for (String k : keys) {
            if (k.equals(key)) {
                return (String) map.get(key);
            }
        }

        return "0";
    }

    public static Map parseUrlParam(String url) {
        Map map = new HashMap();

        if (TextUtils.isEmpty(url)) {
            return map;
        }

        int lastIndex = url.lastIndexOf("?");
        if (lastIndex == -1) {
            return map;
        }

        String param = fetchUrlParam(url);
        String[] paramKvs = param.split("&");
        // Reached only when the query holds nothing but '&', e.g. "?&&", because split drops
        // trailing empty strings; the whole text is then tried as one pair.
        if (paramKvs.length == 0) {
            String[] singleKvs = param.split("=");
            if (singleKvs.length != 2) {
                return map;
            }
            map.put(singleKvs[0], singleKvs[1]);
            return map;
        }

        for (String s : paramKvs) {
            String[] pv = s.split("=");
            // Pairs without exactly one '=', such as "flag" or "a=b=c", are dropped, and a
            // repeated key keeps its last value.
            if (pv.length == 2) {
                map.put(pv[0], pv[1]);
            }
        }

        return map;
    }

    public static String fetchUrlParam(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }

        int lastIndex = url.lastIndexOf("?");
        if (lastIndex == -1) {
            return url;
        }

        // The last '?' is used, so "p?x?c=1" yields "c=1".
        return url.substring(lastIndex+1);
    }

    public static String fetchUrlDomain(String url) {
        String domain = "";
        try {
            URL mURL = new URL(url);
            domain = mURL.getProtocol() + "://" +mURL.getAuthority();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return domain;
    }

    public static String fetchUrlPath(String url) {
        String pathAndParam = "";
        try {
            URL mURL = new URL(url);
            String path = mURL.getPath();
            // "/vback_m" is tested before "/vback" because it also starts with "/vback" and would
            // otherwise leave "_m" on the path.
            if (path.startsWith("/vback_m")) {
                path = path.substring("/vback_m".length());
            } else if (path.startsWith("/vback")) {
                path = path.substring("/vback".length());
            } else if (path.startsWith("/video")) {
                path = path.substring("/video".length());
            }

            String query = mURL.getQuery();

            if (TextUtils.isEmpty(query)) {
                return path;
            }

            pathAndParam = path+"?"+query;

        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return pathAndParam;
    }

    public static String replaceOrAddParamToName(String originUrl, String name, String value) {
        if (TextUtils.isEmpty(originUrl) || TextUtils.isEmpty(name) || TextUtils.isEmpty(value)) {
            return originUrl;
        }

        StringBuffer stringBuffer = new StringBuffer();

        if (!originUrl.contains("?")) {
            stringBuffer.append(originUrl).append("?").append(name).append("=").append(value);
            return stringBuffer.toString();
        }

        // Unlike fetchUrlParam, this method splits at the first '?'.
        int index = originUrl.indexOf("?");
        String head = originUrl.substring(0, index);
        String params = originUrl.substring(index + 1);

        boolean flag = false;

        String[] strArray = params.split("&");
        stringBuffer.append(head);
        if (strArray.length == 0) {
            stringBuffer.append("?").append(name).append("=").append(value);
            return stringBuffer.toString();
        }

        stringBuffer.append("?");

        // Every kept pair is followed by '&', and malformed pairs are dropped from the result.
        // Example: "u?a=1&b=2" with b=9 gives "u?a=1&b=9", and with c=3 gives "u?a=1&b=2&c=3".
        for (String str : strArray) {
            String[] arrayOne = str.split("=");
            if (arrayOne.length != 2) {
                continue;
            }
            String key = arrayOne[0];
            String paramValue = arrayOne[1];

            if (key.equals(name)) {
                stringBuffer.append(name);
                stringBuffer.append("=");
                stringBuffer.append(value);
                flag = true;
            } else {
                stringBuffer.append(key);
                stringBuffer.append("=");
                stringBuffer.append(paramValue);
            }
            stringBuffer.append("&");
        }

        // Without a match, the new pair fills the slot after the last '&'. With a match, that
        // trailing '&' is removed instead.
        if (!flag) {
            stringBuffer.append(name);
            stringBuffer.append("=");
            stringBuffer.append(value);
        } else {
            stringBuffer.deleteCharAt(stringBuffer.length() - 1);
        }

        return stringBuffer.toString();
    }

}
