/*
 * Holds one notice the server sends with the session. It covers how the notice shows (type, tab,
 * position, ejection mode and sort number), where a tap leads (target type, way and value, an H5
 * url or a notice url), and its text and picture. Screens read the fields through plain getters,
 * and convertAD turns a notice into a PBootADs so it can be opened the same way an ad is opened.
 */
package com.pelvitec.movie.commonservice.cache.entity;

import com.pelvitec.movie.commonservice.ad.bean.PBootADs;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class SessionNotice {

    private String file;
    private int targetWay;
    private String targetValue;
    private int noticeType;
    /**
     * buttonConfig and map are kept as raw text; nothing here parses them.
     */
    private String buttonConfig;
    private boolean paramsSwitch;
    private int tabType;
    /**
     * Boxed, so an absent position stays null instead of 0; callers check for null before
     * unboxing.
     */
    private Integer showPosition;
    private int ejectionMode;
    private int sortNum;
    private String map;
    private String title;
    private int targetType;
    private String img;
    private String androidUrl;
    private String noticeName;
    private String noticeUrl;

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public int getTargetWay() {
        return targetWay;
    }

    public void setTargetWay(int targetWay) {
        this.targetWay = targetWay;
    }

    public String getTargetValue() {
        return targetValue;
    }

    public void setTargetValue(String targetValue) {
        this.targetValue = targetValue;
    }

    public int getNoticeType() {
        return noticeType;
    }

    public void setNoticeType(int noticeType) {
        this.noticeType = noticeType;
    }

    public String getButtonConfig() {
        return buttonConfig;
    }

    public void setButtonConfig(String buttonConfig) {
        this.buttonConfig = buttonConfig;
    }

    public boolean isParamsSwitch() {
        return paramsSwitch;
    }

    public void setParamsSwitch(boolean paramsSwitch) {
        this.paramsSwitch = paramsSwitch;
    }

    public int getTabType() {
        return tabType;
    }

    public void setTabType(int tabType) {
        this.tabType = tabType;
    }

    public Integer getShowPosition() {
        return showPosition;
    }

    public void setShowPosition(Integer showPosition) {
        this.showPosition = showPosition;
    }

    public int getEjectionMode() {
        return ejectionMode;
    }

    public void setEjectionMode(int ejectionMode) {
        this.ejectionMode = ejectionMode;
    }

    public int getSortNum() {
        return sortNum;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public String getMap() {
        return map;
    }

    public void setMap(String map) {
        this.map = map;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTargetType() {
        return targetType;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    /** The H5 page the notice opens (a campaign's notice has it instead of a target type). */
    public String getAndroidUrl() {
        return androidUrl;
    }

    public void setAndroidUrl(String androidUrl) {
        this.androidUrl = androidUrl;
    }

    /** The text a marquee shows for the notice (community). */
    public String getNoticeName() {
        return noticeName;
    }

    public void setNoticeName(String noticeName) {
        this.noticeName = noticeName;
    }

    /** The page a tap on the notice opens (community). */
    public String getNoticeUrl() {
        return noticeUrl;
    }

    public void setNoticeUrl(String noticeUrl) {
        this.noticeUrl = noticeUrl;
    }

    /** The ad this entry opens: its title, picture and target; a notice with only a page opens it as an ad url (1). */
    public PBootADs convertAD() {
        // Builds a fresh ad on each call; targetWay, noticeType and the other display fields are
        // not carried over.
        PBootADs ad = new PBootADs();
        ad.setTitle(title);
        ad.setImg(img);
        // The fallback applies only when targetType is 0 and androidUrl is non-empty. For example,
        // targetType 0 with a url gives AD_TARGET_OUTER_BROWER, targetType 3 keeps 3 whatever the
        // url holds, and targetType 0 with a null or empty url passes 0 through.
        ad.setTargetType(targetType == 0 && androidUrl != null && !androidUrl.isEmpty() ? PBootADs.AD_TARGET_OUTER_BROWER : targetType);
        ad.setTargetValue(targetValue);
        // androidUrl is copied as well, so the ad has the page to open when the fallback type is
        // chosen.
        ad.setAndroidUrl(androidUrl);
        return ad;
    }
}
