package com.pelvitec.movie.commonservice.lvideo.bean;

/**
 * Data as the server sends it and the screens read it (Gson field names): the object storage's
 * credentials for an upload, and the quality rule ("min short side,min long side,min kbps") that
 * uploaded videos must meet.
 */
public class UploadTokenConfigResponse {

    private String accessKey;
    private String secretKey;
    private String endpoint;
    private String token;
    private String bucket;
    private String vodQualityConfig;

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

    public String getVodQualityConfig() {
        return vodQualityConfig;
    }

    public void setVodQualityConfig(String vodQualityConfig) {
        this.vodQualityConfig = vodQualityConfig;
    }
}
