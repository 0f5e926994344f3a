// Stand-in for the AWS Android SDK (aws-android-sdk-s3 is not served): temporary credentials with their session token.
package com.amazonaws.auth;

public class BasicSessionCredentials implements AWSCredentials {

    private final String accessKey;
    private final String secretKey;
    private final String sessionToken;

    public BasicSessionCredentials(String accessKey, String secretKey, String sessionToken) {
        this.accessKey = accessKey;
        this.secretKey = secretKey;
        this.sessionToken = sessionToken;
    }

    @Override
    public String getAWSAccessKeyId() {
        return accessKey;
    }

    @Override
    public String getAWSSecretKey() {
        return secretKey;
    }

    public String getSessionToken() {
        return sessionToken;
    }
}
