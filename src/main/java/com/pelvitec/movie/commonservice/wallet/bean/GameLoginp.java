/*
 * Holds one server response with plain accessors and no logic; Gson fills each field by its name
 * and leaves ints at 0 and objects null when a key is missing.
 */
package com.pelvitec.movie.commonservice.wallet.bean;

import java.util.HashMap;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class GameLoginp {
    private int openType;
    private String params;
    private int type;
    /**
     * Gson puts any JSON value into an Object slot: numbers arrive as Double, so an integer 5
     * reads back as 5.0, and nested objects arrive as maps.
     */
    private HashMap<String, Object> configInfo;
    private String appId;
    private String addition;
    /**
     * Boxed, so null means the response had no likeFlag, distinct from false.
     */
    private Boolean likeFlag;

    public int getOpenType() {
        return openType;
    }

    public void setOpenType(int openType) {
        this.openType = openType;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public HashMap<String, Object> getConfigInfo() {
        return configInfo;
    }

    public void setConfigInfo(HashMap<String, Object> configInfo) {
        this.configInfo = configInfo;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAddition() {
        return addition;
    }

    public void setAddition(String addition) {
        this.addition = addition;
    }

    public Boolean getLikeFlag() {
        return likeFlag;
    }

    public void setLikeFlag(Boolean likeFlag) {
        this.likeFlag = likeFlag;
    }
}
