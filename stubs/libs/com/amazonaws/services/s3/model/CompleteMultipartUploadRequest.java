// Stand-in for the AWS Android SDK (aws-android-sdk-s3 is not served).
package com.amazonaws.services.s3.model;

import java.util.List;

/**
 * Each value here is fixed at construction, while the SDK class also has setters and with-methods
 * for them.
 */
public class CompleteMultipartUploadRequest {

    private final String bucketName;
    private final String key;
    private final String uploadId;
    private final List<PartETag> partETags;

    public CompleteMultipartUploadRequest(String bucketName, String key, String uploadId, List<PartETag> partETags) {
        this.bucketName = bucketName;
        this.key = key;
        this.uploadId = uploadId;
        this.partETags = partETags;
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

    public List<PartETag> getPartETags() {
        return partETags;
    }
}
