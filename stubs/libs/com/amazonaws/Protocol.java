// Stand-in for the AWS Android SDK (aws-android-sdk-s3 is not served): the scheme used for an endpoint given without one.
package com.amazonaws;

public enum Protocol {
    HTTP, HTTPS
}
