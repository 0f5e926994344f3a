// Stand-in for the AWS Android SDK (aws-android-sdk-s3 is not served): one uploaded part in a part listing.
package com.amazonaws.services.s3.model;

public class PartSummary {

    private final int partNumber;
    private final String eTag;

    public PartSummary(int partNumber, String eTag) {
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
