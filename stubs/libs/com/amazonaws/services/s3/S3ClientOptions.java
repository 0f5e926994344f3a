// Stand-in for the AWS Android SDK (aws-android-sdk-s3 is not served): path-style access puts the bucket into the URL path.
package com.amazonaws.services.s3;

public class S3ClientOptions {

    private boolean pathStyleAccess;

    public void setPathStyleAccess(boolean pathStyleAccess) {
        this.pathStyleAccess = pathStyleAccess;
    }

    public boolean isPathStyleAccess() {
        return pathStyleAccess;
    }
}
