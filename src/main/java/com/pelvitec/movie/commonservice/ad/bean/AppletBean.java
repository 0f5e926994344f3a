/*
 * Plain data holder for an applet-style advertisement: app and applet ids, key, domain, file and
 * image paths, filter settings, a title and an authorization flag, with a toString that renders
 * them as JSON-like text.
 */
package com.pelvitec.movie.commonservice.ad.bean;

public class AppletBean {
    private String appId;
    private String appletAppId;
    private String appletAppKey;
    private String appletDomain;
    private String filePath;
    private String filterPackageId;
    private int filterType;
    private int id;
    private String imgPath;
    /**
     * Raw integer flag as set; only isAuth() interprets it, and there is no int getter, so the raw
     * value shows up only in toString.
     */
    private int isAuth;

    /**
     * True only when the flag is exactly 1; 0, 2 or any other value gives false.
     */
    public boolean isAuth() {
        return isAuth == 1;
    }
    public void setIsAuth(int isAuth) {
        this.isAuth = isAuth;
    }

    private String title;


    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppletAppId() {
        return appletAppId;
    }

    public void setAppletAppId(String appletAppId) {
        this.appletAppId = appletAppId;
    }

    public String getAppletAppKey() {
        return appletAppKey;
    }

    public void setAppletAppKey(String appletAppKey) {
        this.appletAppKey = appletAppKey;
    }

    public String getAppletDomain() {
        return appletDomain;
    }

    public void setAppletDomain(String appletDomain) {
        this.appletDomain = appletDomain;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFilterPackageId() {
        return filterPackageId;
    }

    public void setFilterPackageId(String filterPackageId) {
        this.filterPackageId = filterPackageId;
    }

    public int getFilterType() {
        return filterType;
    }

    public void setFilterType(int filterType) {
        this.filterType = filterType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // Builds the text by concatenation with isAuth last as a bare number. String values are
        // put between quotes as they are, so a null field prints as the quoted text "null", while
        // filterType, id and isAuth are not quoted.
        return "{" +
                "\"appId\":" + "\"" + appId + "\"" + "," +
                "\"appletAppId\":" + "\"" + appletAppId + "\"" + "," +
                "\"appletAppKey\":" + "\"" + appletAppKey + "\"" + "," +
                "\"appletDomain\":" + "\"" + appletDomain + "\"" + "," +
                "\"filePath\":" + "\"" + filePath + "\"" + "," +
                "\"filterPackageId\":" + "\"" + filterPackageId + "\"" + "," +
                "\"filterType\":" + filterType + "," +
                "\"id\":" + id + "," +
                "\"imgPath\":" + "\"" + imgPath + "\"" + "," +
                "\"title\":" + "\"" + title + "\"" + "," +
                "\"isAuth\":" + isAuth +
                "}";
    }
}
