// Stand-in for the AWS Android SDK (aws-android-sdk-s3 is not served).
package com.amazonaws.services.s3.model;

public class CompleteMultipartUploadResult {

    private final String location;
    private final String eTag;

    public CompleteMultipartUploadResult(String location, String eTag) {
        this.location = location;
        this.eTag = eTag;
    }

    public String getLocation() {
        return location;
    }

    public String getETag() {
        return eTag;
    }
}
