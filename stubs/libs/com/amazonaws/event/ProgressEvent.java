// Stand-in for the AWS Android SDK (aws-android-sdk-s3 is not served): code 0 carries bytes sent, the others mark states.
package com.amazonaws.event;

public class ProgressEvent {

    public static final int STARTED_EVENT_CODE = 1;
    public static final int COMPLETED_EVENT_CODE = 4;
    public static final int FAILED_EVENT_CODE = 8;

    private final int eventCode;
    private final long bytesTransferred;

    public ProgressEvent(int eventCode, long bytesTransferred) {
        this.eventCode = eventCode;
        this.bytesTransferred = bytesTransferred;
    }

    public int getEventCode() {
        return eventCode;
    }

    public long getBytesTransferred() {
        return bytesTransferred;
    }
}
