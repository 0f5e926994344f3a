package com.pelvitec.movie.player.mvp.model;

/**
 * One thumbnail sheet to download: the file name it is saved under and its url.
 */
public class PreviewSmallEntity {
    private final String key;
    private final String url;

    public PreviewSmallEntity(String key, String url) {
        this.key = key;
        this.url = url;
    }

    public String getKey() {
        return key;
    }

    public String getUrl() {
        return url;
    }
}
