// Stand-in for the AWS Android SDK (aws-android-sdk-s3 is not served).
package com.amazonaws.services.s3.model;

/**
 * Only the bucket, key and upload id are held here; the SDK class also takes a part limit and a
 * part-number marker.
 */
public class ListPartsRequest {

    private final String bucketName;
    private final String key;
    private final String uploadId;

    public ListPartsRequest(String bucketName, String key, String uploadId) {
        this.bucketName = bucketName;
        this.key = key;
        this.uploadId = uploadId;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getKey() {
        return key;
    }

    public String getUploadId() {
        return uploadId;
    }
}
