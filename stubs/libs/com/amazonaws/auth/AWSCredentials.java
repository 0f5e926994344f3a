// Stand-in for the AWS Android SDK (aws-android-sdk-s3 is not served).
package com.amazonaws.auth;

public interface AWSCredentials {

    String getAWSAccessKeyId();

    String getAWSSecretKey();
}
