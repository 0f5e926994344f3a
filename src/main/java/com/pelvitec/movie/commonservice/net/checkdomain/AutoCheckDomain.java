package com.pelvitec.movie.commonservice.net.checkdomain;

import android.text.TextUtils;

import com.pelvitec.movie.commonservice.cache.session.SessionManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The API domains the server lists as online, kept in the session config ("," separated) with
 * the time they were stored.
 */
public class AutoCheckDomain {

    private static final AutoCheckDomain INSTANCE = new AutoCheckDomain();

    public static AutoCheckDomain getInstance() {
        return INSTANCE;
    }

    /** Stores the online domains; empty entries are dropped and an empty list changes nothing. */
    public void putDomainOnline(List<String> urls) {
        List<String> kept = new ArrayList<>();
        if (urls != null) {
            for (String url : urls) {
                if (!TextUtils.isEmpty(url)) {
                    kept.add(url.trim());
                }
            }
        }
        if (kept.isEmpty()) {
            return;
        }
        SessionManager.getDefault().setDomainStr(TextUtils.join(",", kept));
        SessionManager.getDefault().setLastDomainTime(System.currentTimeMillis());
    }

    public List<String> getDomainOnline() {
        String str = SessionManager.getDefault().getDomainStr();
        if (TextUtils.isEmpty(str)) {
            return new ArrayList<>();
        }
        return new ArrayList<>(Arrays.asList(str.split(",")));
    }
}
