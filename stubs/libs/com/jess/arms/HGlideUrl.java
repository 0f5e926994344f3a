/*
 * Stand-in for MVPArms (com.jess.arms), which no registry serves: a Glide URL whose cache key can
 * leave out the query, so that the same image fetched with changing query values (tokens,
 * signatures) keeps one key.
 */
package com.jess.arms;

import com.bumptech.glide.load.model.GlideUrl;

public class HGlideUrl extends GlideUrl {
    private final String mCacheKey;

    public HGlideUrl(String url, boolean ignoreQuery) {
        super(url);
        int query = url.indexOf('?');
        this.mCacheKey = ignoreQuery && query >= 0 ? url.substring(0, query) : url;
    }

    @Override
    public String getCacheKey() {
        return mCacheKey;
    }
}
