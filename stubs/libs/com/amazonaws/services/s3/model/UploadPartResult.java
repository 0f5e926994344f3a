// Stand-in for the AWS Android SDK (aws-android-sdk-s3 is not served).
package com.amazonaws.services.s3.model;

public class UploadPartResult {

    private final int partNumber;
    private final String eTag;

    public UploadPartResult(int partNumber, String eTag) {
        this.partNumber = partNumber;
        this.eTag = eTag;
    }

    public int getPartNumber() {
        return partNumber;
    }

    public PartETag getPartETag() {
        return new PartETag(partNumber, eTag);
    }
}
