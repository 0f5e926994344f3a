// Stand-in for the AWS Android SDK (aws-android-sdk-s3 is not served).
package com.amazonaws.services.s3.model;

public class InitiateMultipartUploadResult {

    private String uploadId;

    public String getUploadId() {
        return uploadId;
    }

    public void setUploadId(String uploadId) {
        this.uploadId = uploadId;
    }
}
