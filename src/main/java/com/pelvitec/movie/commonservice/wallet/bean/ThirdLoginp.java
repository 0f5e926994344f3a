package com.pelvitec.movie.commonservice.wallet.bean;

import java.util.HashMap;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class ThirdLoginp {
    private int openType;
    private String url;
    private HashMap<String, Object> configInfo;

    public int getOpenType() {
        return openType;
    }

    public void setOpenType(int openType) {
        this.openType = openType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public HashMap<String, Object> getConfigInfo() {
        return configInfo;
    }

    public void setConfigInfo(HashMap<String, Object> configInfo) {
        this.configInfo = configInfo;
    }
}
