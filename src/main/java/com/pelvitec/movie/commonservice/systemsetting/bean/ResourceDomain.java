package com.pelvitec.movie.commonservice.systemsetting.bean;

import com.pelvitec.movie.commonservice.utils.UrlParse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The resource domains from the server, by kind: "img" for images and files, "video_&lt;type&gt;"
 * for playlists and "ts_&lt;type&gt;" for their segments, where type is the playlist URL's "type"
 * parameter ("0" when it has none). Relative paths are completed with the first domain of
 * their kind.
 */
public class ResourceDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final String KEY_IMG = "img";
    public static final String KEY_VIDEO = "video_";
    public static final String KEY_TS = "ts_";

    public Map<String, Domain> domainMap = new HashMap<>();

    public Map<String, Domain> getDomainMap() {
        return domainMap;
    }

    public void setDomainMap(Map<String, Domain> domainMap) {
        this.domainMap = domainMap == null ? new HashMap<>() : domainMap;
    }

    public String getFullImgUrl(String path) {
        return join(firstUrl(KEY_IMG), path);
    }

    public String getFullVideoUrl(String path) {
        String type = UrlParse.urlParamForKey(path, "type");
        return join(firstUrl(KEY_VIDEO + (type.isEmpty() ? "0" : type)), path);
    }

    /** Index of the image domain in use, as text: "0" when there is one, "" when none. */
    public String get100DomainPosition() {
        return firstUrl(KEY_IMG) == null ? "" : "0";
    }

    /** Playlist domains by type, for the player and downloader. */
    public Map<String, List<String>> fetchVideoDomain() {
        return byType(KEY_VIDEO);
    }

    /** Segment domains by type, for the player and downloader. */
    public Map<String, List<String>> fetchTsDomain() {
        return byType(KEY_TS);
    }

    private Map<String, List<String>> byType(String prefix) {
        Map<String, List<String>> out = new HashMap<>();
        if (domainMap == null) {
            return out;
        }
        for (Map.Entry<String, Domain> e : domainMap.entrySet()) {
            if (e.getKey().startsWith(prefix) && e.getValue() != null && e.getValue().getUrlList() != null) {
                out.put(e.getKey().substring(prefix.length()), new ArrayList<>(e.getValue().getUrlList()));
            }
        }
        return out;
    }

    private String firstUrl(String key) {
        Domain domain = domainMap == null ? null : domainMap.get(key);
        if (domain == null || domain.getUrlList() == null || domain.getUrlList().isEmpty()) {
            return null;
        }
        return domain.getUrlList().get(0);
    }

    /** A path that is already a full URL, or that has no domain to go with, stays as it is. */
    static String join(String domain, String path) {
        if (path == null || domain == null || path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        if (domain.endsWith("/") && path.startsWith("/")) {
            return domain + path.substring(1);
        }
        if (!domain.endsWith("/") && !path.startsWith("/")) {
            return domain + "/" + path;
        }
        return domain + path;
    }
}
