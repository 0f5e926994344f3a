/*
 * Holds the four values of an update notice as the server sends it: a version, an APK URL, a
 * forced flag and a description. Gson fills them through their field names, and each stays null or
 * false when the JSON leaves it out.
 */
package com.pelvitec.movie.commonservice.systemsetting.bean;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class ChannelErrorInfo {

    private String bagVersion;
    private String apkUrl;
    private boolean forceUpdate;
    private String updateDesc;

    public String getBagVersion() {
        return bagVersion;
    }

    public void setBagVersion(String bagVersion) {
        this.bagVersion = bagVersion;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public String getUpdateDesc() {
        return updateDesc;
    }

    public void setUpdateDesc(String updateDesc) {
        this.updateDesc = updateDesc;
    }
}
