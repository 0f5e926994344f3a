package com.pelvitec.movie.commonres.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.pelvitec.movie.commonsdk.utils.ToastUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class WebViewUtils {


    /**
     * Opens the url in an external viewer via ACTION_VIEW. mContext must be an Activity because
     * FLAG_ACTIVITY_NEW_TASK is not added.
     */
    public static void startWebViewActivity(Context mContext, String url, String prompt){

        // Any url containing "http" anywhere passes. Others show prompt and open nothing. url must
        // not be null.
        if (!url.contains("http") && !url.contains("https")){
            ToastUtils.showShort(prompt);
            return;
        }

        Uri uri = Uri.parse(HLWurlUtils.getUrl(url));
        mContext.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    public static void startNoInvitationCodeWebViewActivity(Context mContext, String url, String prompt){

        if (!url.contains("http") && !url.contains("https")){
            ToastUtils.showShort(prompt);
            return;
        }

        Uri uri = Uri.parse(HLWurlUtils.getNoInvitationCodeUrl(url));
        mContext.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    public static void startNoParamsWebViewActivity(Context mContext, String url, String prompt){


        // A url without "://" is decoded before the check, so fully percent-encoded links pass.
        // null or "" becomes "" and fails. The toast is skipped when prompt is empty.
        if (url == null || !url.contains("://")) {
            url = WebViewUtils.urlDecode(url);
        }

        if (!url.contains("http") && !url.contains("https")){

            if (!TextUtils.isEmpty(prompt)){
                ToastUtils.showShort(prompt);
            }
            return;
        }

        Uri uri = Uri.parse(url);
        mContext.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }


    /**
     * Unicode URL decode
     *
     * @param s the String to be decode
     * @return String
     */
    public static String urlDecode(String s) {
        return urlDecode(s, "UTF-8");
    }

    /**
     * Unicode URL decode
     *
     * @param s        the String to be decode
     * @param encoding String
     * @return String
     */
    public static String urlDecode(String s, String encoding) {
        // null or empty input returns "" instead of throwing.
        if (s == null || s.length() == 0) {
            return "";
        }
        try {
            // "+" becomes a space. Malformed % escapes throw IllegalArgumentException.
            return URLDecoder.decode(s, encoding);
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

}
