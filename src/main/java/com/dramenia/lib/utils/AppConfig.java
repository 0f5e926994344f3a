package com.dramenia.lib.utils;

import com.dramenia.lib.net.entity.biz.UploadTokenFeedBackResponse;

/** The upload settings last given by the server: S3 place and credentials, pick limits. */
public class AppConfig {
    public static UploadTokenFeedBackResponse config = new UploadTokenFeedBackResponse();

    public static void setConfig(UploadTokenFeedBackResponse response) {
        if (response != null) config = response;
    }

    public static UploadTokenFeedBackResponse getConfig() {
        return config;
    }

    public static UploadTokenFeedBackResponse getUploadConfig() {
        return config;
    }

    public static UploadTokenFeedBackResponse getUploadTokenResponse() {
        return config;
    }

    public static UploadTokenFeedBackResponse tokenResponse() {
        return config;
    }

    public static UploadTokenFeedBackResponse uploadTokenResponse() {
        return config;
    }
}
