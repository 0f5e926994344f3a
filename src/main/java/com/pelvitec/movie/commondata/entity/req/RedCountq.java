/*
 * Two strings naming the app and the user, filled through setters; both stay null until set, and
 * nothing here checks them.
 */
package com.pelvitec.movie.commondata.entity.req;

/**
 * Request of a user's unread counts.
 */
public class RedCountq {
    private String appFlag;
    private String appUserId;

    public String getAppFlag() {
        return appFlag;
    }

    public void setAppFlag(String appFlag) {
        this.appFlag = appFlag;
    }

    public String getAppUserId() {
        return appUserId;
    }

    public void setAppUserId(String appUserId) {
        this.appUserId = appUserId;
    }
}
