package com.dramenia.lib.data.comm;

import android.content.Context;
import android.content.SharedPreferences;

import com.dramenia.FBSdk;
import com.dramenia.lib.base.FBApp;
import com.dramenia.lib.core.CommonFeedback;

import java.util.ArrayList;
import java.util.List;

/** The SDK's saved settings (SharedPreferences "fb_session"), the user and the media domains. */
public class FBSessionManager {
    private static final FBSessionManager DEFAULT = new FBSessionManager();
    private final List<String> imgDomains = new ArrayList<>();
    private final List<String> videoDomains = new ArrayList<>();

    public static FBSessionManager getDefault() {
        return DEFAULT;
    }

    private SharedPreferences sp() {
        return FBApp.getInstance().getApp().getSharedPreferences("fb_session", Context.MODE_PRIVATE);
    }

    /** The host's user, asked from the host each time; null when the host gave no CommonFeedback. */
    public FBUser getFbUser() {
        CommonFeedback feedback = FBSdk.INSTANCE.getCommonFeedback();
        return feedback == null ? null : feedback.synFUser();
    }

    public void putCacheSP(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public void putCacheSP(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public void putCacheSP(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public void putCacheSP(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    public String getCacheSP(String key) {
        return sp().getString(key, "");
    }

    public boolean getCacheSPBoolean(String key) {
        return sp().getBoolean(key, false);
    }

    /** The picture and video hosts the server gave at registration. */
    public void setSourceDomain(List<String> imgAddr, List<String> videoAddr) {
        imgDomains.clear();
        videoDomains.clear();
        if (imgAddr != null) imgDomains.addAll(imgAddr);
        if (videoAddr != null) videoDomains.addAll(videoAddr);
    }

    /** A relative media path with the first picture host before it; full addresses stay. */
    public String imgUrl(String path) {
        if (path == null || path.isEmpty() || path.contains("://") || imgDomains.isEmpty()) return path;
        return imgDomains.get(0) + path;
    }
}
