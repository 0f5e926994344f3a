package com.danikula.videocache.api;

import com.danikula.videocache.proxy.ProxyCacheDefaultManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The movies being played, each under its key (hash, IPFS address or origin url), and the network
 * line they are fetched over: 1 auto, 2 CDN, 3 P2P (IPFS).
 */
public class IpfsProxy {

    public static final int LINE_AUTO = 1;
    public static final int LINE_CDN = 2;
    public static final int LINE_P2P = 3;

    private static final IpfsProxy INSTANCE = new IpfsProxy();

    private final Map<String, String> movies = new ConcurrentHashMap<>();
    private volatile int networkLine = LINE_AUTO;

    public static IpfsProxy getInstance() {
        return INSTANCE;
    }

    /** Registers url under key; an empty key or url is ignored. */
    public void addMovie(String key, String url) {
        if (key == null || key.isEmpty() || url == null || url.isEmpty()) {
            return;
        }
        movies.put(key, url);
    }

    public void removeMovie(String key) {
        if (key != null) {
            movies.remove(key);
        }
    }

    /** The url registered under key, or null. */
    public String getMovie(String key) {
        return key == null ? null : movies.get(key);
    }

    /** Stops the proxy's transfers of the movie under this key (or of this url itself). */
    public void stopForUrl(String url) {
        if (url == null) {
            return;
        }
        String movieUrl = movies.get(url);
        ProxyCacheDefaultManager.getInstance().stop(movieUrl != null ? movieUrl : url);
    }

    public int getNetworkLine() {
        return networkLine;
    }

    public void switchNetLine(int line) {
        networkLine = line;
    }

    public void changeIpfs() {
        switchNetLine(LINE_P2P);
    }

    /** Back to the CDN line: the movie's transfers on the old line are dropped. */
    public void changeCdn(String originUrl) {
        switchNetLine(LINE_CDN);
        stopForUrl(originUrl);
    }
}
