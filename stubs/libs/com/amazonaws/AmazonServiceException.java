// Stand-in for the AWS Android SDK (aws-android-sdk-s3 is not served): an error answer of the S3 server, with its code.
package com.amazonaws;

public class AmazonServiceException extends RuntimeException {

    private final String errorCode;
    private final int statusCode;

    public AmazonServiceException(String message, String errorCode, int statusCode) {
        super(message);
        this.errorCode = errorCode;
        this.statusCode = statusCode;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
