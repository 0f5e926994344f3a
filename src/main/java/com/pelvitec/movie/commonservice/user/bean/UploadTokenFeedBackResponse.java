/*
 * Holds the answer for a feedback upload: three int limits for the video, the storage access
 * values (endpoint, bucket, token and two keys) and an int location type. Gson fills each field by
 * its JSON key, and each field has a plain getter and setter.
 */
package com.pelvitec.movie.commonservice.user.bean;

/**
 * Data as the server sends it and the screens read it (Gson field names): the limits of a
 * feedback's video, and the object storage's credentials for its upload.
 */
public class UploadTokenFeedBackResponse {

    /**
     * The two durations and the size are ints in a unit not set here; a missing key leaves 0,
     * which cannot be told apart from a limit of 0.
     */
    private int uploadMaxDuration;
    private int uploadMinDuration;
    private int uploadMaxSize;
    private String accessKey;
    private String secretKey;
    private String endpoint;
    private String token;
    private String bucket;
    /**
     * An int, 0 when the key is absent; its values are not defined here.
     */
    private int locationType;

    public int getUploadMaxDuration() {
        return uploadMaxDuration;
    }

    public void setUploadMaxDuration(int uploadMaxDuration) {
        this.uploadMaxDuration = uploadMaxDuration;
    }

    public int getUploadMinDuration() {
        return uploadMinDuration;
    }

    public void setUploadMinDuration(int uploadMinDuration) {
        this.uploadMinDuration = uploadMinDuration;
    }

    public int getUploadMaxSize() {
        return uploadMaxSize;
    }

    public void setUploadMaxSize(int uploadMaxSize) {
        this.uploadMaxSize = uploadMaxSize;
    }

    public String getAccessKey() {
        return accessKey;
    }

    public void setAccessKey(String accessKey) {
        this.accessKey = accessKey;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getBucket() {
        return bucket;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public int getLocationType() {
        return locationType;
    }

    public void setLocationType(int locationType) {
        this.locationType = locationType;
    }
}
