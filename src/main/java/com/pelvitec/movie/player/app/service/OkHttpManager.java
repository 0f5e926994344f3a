package com.pelvitec.movie.player.app.service;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * One OkHttp client for plain downloads (no api wrapping): a GET of the url, answered on the
 * callback.
 */
public class OkHttpManager {
    private static final OkHttpManager INSTANCE = new OkHttpManager();
    private final OkHttpClient client = new OkHttpClient();

    public static OkHttpManager getInstance() {
        return INSTANCE;
    }

    public void request(String url, Callback callback) {
        client.newCall(new Request.Builder().url(url).build()).enqueue(callback);
    }
}
