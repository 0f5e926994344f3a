package com.pelvitec.movie.commonres.utils;

import com.pelvitec.movie.commonservice.cache.session.SessionManager;

import java.util.HashMap;

/**
 * Links to the app's web site and web games, carrying the user's invitation code so that sign-ups
 * through a shared link count for the sharer.
 */
public class HLWurlUtils {

    public static final String KEY_INVITATION_CODE = "code";

    private static String invitationCode() {
        try {
            String code = SessionManager.getDefault().getSessionUser().getInvitationCode();
            return code == null ? "" : code;
        } catch (Exception e) {
            return "";
        }
    }

    private static String siteUrl() {
        try {
            String url = SessionManager.getDefault().getSessionBrand().getH5Url();
            return url == null ? "" : url;
        } catch (Exception e) {
            return "";
        }
    }

    /** Appends one query parameter, with "?" or "&" as the url needs. */
    public static String appendParam(String url, String key, String value) {
        if (url == null || url.isEmpty()) {
            return "";
        }
        return url + (url.contains("?") ? "&" : "?") + key + "=" + value;
    }

    /** The url with the user's invitation code; empty input gives "". */
    public static String getUrl(String url) {
        if (url == null || url.isEmpty()) {
            return "";
        }
        String code = invitationCode();
        return code.isEmpty() ? url : appendParam(url, KEY_INVITATION_CODE, code);
    }

    /** The url as it is, null as "". */
    public static String getNoInvitationCodeUrl(String url) {
        return url == null ? "" : url;
    }

    /** The web site with the invitation code. */
    public static String getWebSiteUrl() {
        return getUrl(siteUrl());
    }

    /** Web page of one community post, with the invitation code. */
    public static String getCommunityWebSiteUrl(Object id) {
        String site = siteUrl();
        if (site.isEmpty()) {
            return "";
        }
        return getUrl(appendParam(site, "communityId", String.valueOf(id)));
    }

    /** Parameters that web pages opened in the app receive. */
    public static HashMap<String, String> getParameterMap() {
        HashMap<String, String> map = new HashMap<>();
        map.put(KEY_INVITATION_CODE, invitationCode());
        return map;
    }

    /** A web game's address with the invitation code. */
    public static String getSmallGameUrl(String url) {
        return getUrl(url);
    }

    /** A web game's address opened as a mini app. */
    public static String getSmallGameUrlWithApplets(String url) {
        String u = getUrl(url);
        return u.isEmpty() ? "" : appendParam(u, "applets", "1");
    }
}
