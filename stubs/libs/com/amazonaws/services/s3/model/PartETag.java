// Stand-in for the AWS Android SDK (aws-android-sdk-s3 is not served): the ETag the server gave one uploaded part.
package com.amazonaws.services.s3.model;

public class PartETag {

    private final int partNumber;
    private final String eTag;

    public PartETag(int partNumber, String eTag) {
        this.partNumber = partNumber;
        this.eTag = eTag;
    }

    public int getPartNumber() {
        return partNumber;
    }

    public String getETag() {
        return eTag;
    }
}
