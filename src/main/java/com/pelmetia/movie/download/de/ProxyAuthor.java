/*
 * Signs video URLs by hashing the URL path, a clock-adjusted Unix second count, a random string,
 * the user id and a key with MD5. It then writes "time-rand-uid-sign" into the URL's s parameter
 * through UrlParse.replaceOrAddParamToName. Only videoUrlAddParam is public, and each call draws a
 * new random string, so two signatures of the same URL differ.
 */
package com.pelmetia.movie.download.de;

import android.text.TextUtils;

import com.common.use.util.EncryptUtils;
import com.pelmetia.movie.download.domain.UrlParse;

import java.net.URL;

/**
 * 视频地址签名
 */

public class ProxyAuthor {

    /**
     * 62 symbols: digits, then upper-case and lower-case letters.
     */
    String chars = "0123456789QWERTYUIOPASDFGHJKLZXCVBNMabcdefghijklmnopqrstuvwxyz";

    /**
     * @return 长度为 10 到 99 的随机字符串
     */
    private String rand(){
        StringBuffer sb = new StringBuffer();
        // Math.random() stays below 1, so the length spans 10 to 99 inclusive.
        int len = 10 + (int)(Math.random() * 90);
        for (int i = 0; i < len; i++) {
            // Yields an index from 0 to 61, which covers every symbol.
            int index = (int)(Math.random() * (chars.length() -1 + 1));
            char ch = chars.charAt(index);
            sb.append(ch);
        }
        return sb.toString();
    }

    /**
     * Local seconds shifted by the server offset; a zero offset gives the plain local value, the
     * same result the else branch would give.
     */
    private long timestamp(long serverDiffTime){
        if(serverDiffTime == 0){
            return System.currentTimeMillis() / 1000;
        }else{
            return (System.currentTimeMillis() / 1000) + serverDiffTime;
        }
    }

    /**
     * 签名算法，小写的MD5
     */
    private String videoUrlSign(String path, long time, String rand, int UID, String video_key){
        // For path "/v/a.m3u8", time 1000, rand "abc", UID 7 and key "k", the hashed text is
        // "/v/a.m3u8-1000-abc-7-k".
        String text = new StringBuffer().append(path).append("-").append(time).append("-").append(rand).append("-").append(UID).append("-").append(video_key).toString();
        return EncryptUtils.encryptMD5ToString(text).toLowerCase();
    }

    private String videoUrlParam(String url, int uid, long sTimediff, String videoKey) {
        String path = getUrlPath(url);
        long time = timestamp(sTimediff);
        String rand = rand();
        int uids = uid(uid);
        String sign = videoUrlSign(path,time,rand,uids,videoKey);
        String s = new StringBuffer().append(time).append("-").append(rand).append("-").append(uid).append("-").append(sign).toString();
        return s;
    }

    public String videoUrlAddParam(String url, int uid, long sTimediff, String videoKey) {
        return UrlParse.replaceOrAddParamToName(url, "s", videoUrlParam(url, uid, sTimediff, videoKey));
    }

    private String getUrlPath(String url) {
        if(TextUtils.isEmpty(url)){
            // An empty or unparsable URL yields an empty path, and that empty path is still
            // signed.
            return "";
        }
        String path = "";
        try {
            path = new URL(url).getPath();
        }catch (Exception e){
            e.printStackTrace();
        }

        return path;
    }

    private int uid(int uid) {
        return uid;
    }

}
