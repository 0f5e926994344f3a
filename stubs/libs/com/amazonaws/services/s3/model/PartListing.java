// Stand-in for the AWS Android SDK (aws-android-sdk-s3 is not served): the parts the server holds for one multipart upload.
package com.amazonaws.services.s3.model;

import java.util.List;

public class PartListing {

    private final List<PartSummary> parts;

    public PartListing(List<PartSummary> parts) {
        this.parts = parts;
    }

    public List<PartSummary> getParts() {
        return parts;
    }
}
