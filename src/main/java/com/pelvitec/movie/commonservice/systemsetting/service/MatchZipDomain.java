package com.pelvitec.movie.commonservice.systemsetting.service;

import android.text.TextUtils;

import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonservice.systemsetting.bean.Domain;
import com.pelvitec.movie.commonservice.systemsetting.bean.ResourceDomain;
import com.pelvitec.movie.commonservice.utils.UrlParse;

import java.util.ArrayList;
import java.util.List;

/**
 * Domains for zip resources: the full URL of a zip path on the first image domain, and the next
 * domain to try when a download fails.
 */
public class MatchZipDomain {

    private static final MatchZipDomain INSTANCE = new MatchZipDomain();

    private final List<String> candidates = new ArrayList<>();
    private int nextIndex;

    public static MatchZipDomain getInstance() {
        return INSTANCE;
    }

    /**
     * The full URL of the path; the other image domains become the candidates for
     * {@link #changeSourceUrl}.
     */
    public synchronized String fetchSourceUrl(String path) {
        String url = SessionManager.getDefault().getImgHost(path);
        candidates.clear();
        nextIndex = 0;
        ResourceDomain resourceDomain = SessionManager.getDefault().getResourceDomain();
        Domain img = resourceDomain.domainMap == null ? null : resourceDomain.domainMap.get(ResourceDomain.KEY_IMG);
        if (img != null && img.getUrlList() != null) {
            String current = UrlParse.fetchUrlDomain(url);
            for (String domain : img.getUrlList()) {
                String d = domain.endsWith("/") ? domain.substring(0, domain.length() - 1) : domain;
                if (!TextUtils.isEmpty(d) && !d.equals(current)) {
                    candidates.add(d);
                }
            }
        }
        return url == null ? "" : url;
    }

    /** The URL without the "/mback/" step that only the image server knows. */
    public String filterZipUrl(String url) {
        return url == null ? "" : url.replace("/mback/", "/");
    }

    /** The same URL on the next candidate domain, or "" when none is left. */
    public synchronized String changeSourceUrl(String url) {
        if (nextIndex >= candidates.size()) {
            return "";
        }
        return candidates.get(nextIndex++) + UrlParse.fetchUrlPath(url);
    }
}
