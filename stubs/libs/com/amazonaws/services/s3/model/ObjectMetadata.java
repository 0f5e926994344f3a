// Stand-in for the AWS Android SDK (aws-android-sdk-s3 is not served): the metadata sent with an upload.
package com.amazonaws.services.s3.model;

public class ObjectMetadata {

    private String contentType;

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }
}
