// Stand-in for the AWS Android SDK (aws-android-sdk-s3 is not served).
package com.amazonaws.event;

public interface ProgressListener {

    void progressChanged(ProgressEvent progressEvent);
}
