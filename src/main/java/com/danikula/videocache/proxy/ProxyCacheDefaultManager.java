package com.danikula.videocache.proxy;

import android.content.Context;
import android.net.wifi.WifiManager;

import com.danikula.videocache.log.LogUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The local caching proxy of the players: getProxyUrl turns a video url into one served by
 * HttpProxyCacheServer on this device, which fetches it once and keeps it in the app's cache
 * folder. getProxyUrlForIP does the same with the device's network address, so that another
 * device, such as a TV the video is cast to, can fetch it.
 */
public class ProxyCacheDefaultManager {

    private static final ProxyCacheDefaultManager INSTANCE = new ProxyCacheDefaultManager();

    private HttpProxyCacheServer server;
    private String cdnKey;
    private int userId;
    private int diffServerTime;
    private final Map<String, List<String>> videoDomainMap = new HashMap<>();
    private final Map<String, List<String>> tsDomainMap = new HashMap<>();

    public static ProxyCacheDefaultManager getInstance() {
        return INSTANCE;
    }

    public void initParam(String cdnKey, int userId, int diffServerTime) {
        this.cdnKey = cdnKey;
        this.userId = userId;
        this.diffServerTime = diffServerTime;
    }

    /** A null or empty map leaves the current domains in place; another replaces them. */
    public synchronized void initDomain(Map<String, List<String>> videoDomain, Map<String, List<String>> tsDomain) {
        if (videoDomain != null && !videoDomain.isEmpty()) {
            videoDomainMap.clear();
            videoDomainMap.putAll(videoDomain);
        }
        if (tsDomain != null && !tsDomain.isEmpty()) {
            tsDomainMap.clear();
            tsDomainMap.putAll(tsDomain);
        }
    }

    public String getProxyUrl(Context context, String url) {
        return proxy(context, url, "127.0.0.1");
    }

    public String getProxyUrlForIP(Context context, String url) {
        String host = "127.0.0.1";
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        int ip = wifiManager == null || wifiManager.getConnectionInfo() == null
                ? 0 : wifiManager.getConnectionInfo().getIpAddress();
        if (ip != 0) {
            host = (ip & 0xff) + "." + (ip >> 8 & 0xff) + "." + (ip >> 16 & 0xff) + "." + (ip >> 24 & 0xff);
        }
        return proxy(context, url, host);
    }

    /** Drops the playlists the proxy holds in memory; the files on disk stay. */
    public void clearMemCache() {
        HttpProxyCacheServer s = server;
        if (s != null) {
            s.clearMemCache();
        }
    }

    /** Ends the transfers from the origin of this url that are running now. */
    public void stop(String url) {
        HttpProxyCacheServer s = server;
        if (s != null) {
            s.stop(url);
        }
    }

    /**
     * Urls that are not http(s), or already point at this proxy, are returned as they are. A url
     * for another host than 127.0.0.1 is one that other devices may fetch.
     */
    private String proxy(Context context, String url, String host) {
        if (url == null || !(url.startsWith("http://") || url.startsWith("https://"))) {
            return url;
        }
        try {
            int port = ensureServer(context).getPort();
            if (url.startsWith("http://" + host + ":" + port + "/")) {
                return url;
            }
            if (!"127.0.0.1".equals(host)) {
                ensureServer(context).allow(url);
            }
            return "http://" + host + ":" + port + "/" + URLEncoder.encode(url, "UTF-8");
        } catch (Exception e) {
            LogUtil.e("proxy unavailable, playing " + url + " directly", e);
            return url;
        }
    }

    private synchronized HttpProxyCacheServer ensureServer(Context context) throws java.io.IOException {
        if (server == null) {
            server = new HttpProxyCacheServer(new java.io.File(context.getApplicationContext().getCacheDir(), "video-cache"));
        }
        return server;
    }
}
