// Stand-in for the AWS Android SDK (aws-android-sdk-s3 is not served).
package com.amazonaws.services.s3.model;

/**
 * Bucket and key are fixed at construction here, while the SDK class also lets setters and
 * with-methods change them.
 */
public class InitiateMultipartUploadRequest {

    private final String bucketName;
    private final String key;
    private ObjectMetadata objectMetadata;

    public InitiateMultipartUploadRequest(String bucketName, String key) {
        this.bucketName = bucketName;
        this.key = key;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getKey() {
        return key;
    }

    public ObjectMetadata getObjectMetadata() {
        return objectMetadata;
    }

    public void setObjectMetadata(ObjectMetadata objectMetadata) {
        this.objectMetadata = objectMetadata;
    }

    public InitiateMultipartUploadRequest withObjectMetadata(ObjectMetadata objectMetadata) {
        this.objectMetadata = objectMetadata;
        return this;
    }
}
