/*
 * Read-only holder of the upload settings reply. With no setters or constructor arguments, its
 * fields can be filled only by reflective parsing.
 */
package com.dramenia.lib.net.entity.biz;

/** Upload settings the server hands out: S3 credentials and place, and the pick limits. */
public class UploadTokenFeedBackResponse {
    private String accessKey;
    private String secretKey;
    private String endpoint;
    private String token;
    private String bucket;
    /**
     * The default is empty, so a reply without this field reads as "" rather than null.
     */
    private String uploadAddrPrefix = "";
    private int locationType;
    private int uploadMaxDuration;
    private int uploadMinDuration;
    private int uploadMaxSize;

    public String getAccessKey() { return accessKey; }
    public String getSecretKey() { return secretKey; }
    public String getEndpoint() { return endpoint; }
    public String getToken() { return token; }
    public String getBucket() { return bucket; }
    public String getUploadAddrPrefix() { return uploadAddrPrefix; }
    public int getLocationType() { return locationType; }
    public int getUploadMaxDuration() { return uploadMaxDuration; }
    public int getUploadMinDuration() { return uploadMinDuration; }
    public int getUploadMaxSize() { return uploadMaxSize; }
}
