/*
 * Collects the filter values of a payment order query: a page number, the app user id, a creation
 * time range given as two strings, an app flag and two client key strings, each stored through a
 * plain setter.
 */
package com.pelvitec.movie.commonservice.user.bean;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class OrderJcPaymentq {

    /**
     * Stays 0 unless setPage is called.
     */
    private int page;
    private String appUserId;
    /**
     * Both ends of the range are kept as the strings given; their format, and whether begin comes
     * before end, are not checked here.
     */
    private String createTimeBegin;
    private String createTimeEnd;
    private String appFlag;
    private String clientSecretKey;
    private String clientApiKey;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getAppUserId() {
        return appUserId;
    }

    public void setAppUserId(String appUserId) {
        this.appUserId = appUserId;
    }

    public String getCreateTimeBegin() {
        return createTimeBegin;
    }

    public void setCreateTimeBegin(String createTimeBegin) {
        this.createTimeBegin = createTimeBegin;
    }

    public String getCreateTimeEnd() {
        return createTimeEnd;
    }

    public void setCreateTimeEnd(String createTimeEnd) {
        this.createTimeEnd = createTimeEnd;
    }

    public String getAppFlag() {
        return appFlag;
    }

    public void setAppFlag(String appFlag) {
        this.appFlag = appFlag;
    }

    public String getClientSecretKey() {
        return clientSecretKey;
    }

    public void setClientSecretKey(String clientSecretKey) {
        this.clientSecretKey = clientSecretKey;
    }

    public String getClientApiKey() {
        return clientApiKey;
    }

    public void setClientApiKey(String clientApiKey) {
        this.clientApiKey = clientApiKey;
    }
}
