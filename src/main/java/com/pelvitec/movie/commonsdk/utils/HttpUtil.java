package com.pelvitec.movie.commonsdk.utils;

import java.util.concurrent.TimeUnit;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Plain file downloads with OkHttp. */
public final class HttpUtil {

    private static final HttpUtil INSTANCE = new HttpUtil();

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    private HttpUtil() {
    }

    public static HttpUtil getInstance() {
        return INSTANCE;
    }

    public void downFile(String url, Callback callback) {
        client.newCall(new Request.Builder().url(url).build()).enqueue(callback);
    }

    /** Asks for the bytes from {@code start} to {@code end} (-1: to the end of the file). */
    public void downloadFileByRange(String url, long start, long end, Callback callback) {
        String range = "bytes=" + start + "-" + (end < 0 ? "" : String.valueOf(end));
        client.newCall(new Request.Builder().url(url).header("Range", range).build()).enqueue(callback);
    }
}
