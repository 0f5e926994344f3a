package com.pelvitec.movie.commonservice.content.bean;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class PublicVideoPage extends LVideoPage {

    private int id;
    private boolean toll;
    private int showState;
    private int canDownload;
    private int price;
    private int buyIncomeTotal;
    private int buyPeopleTotal;
    private String auditFailedReason;
    private String filmTime;
    private String m3u8FormatMap;
    private String sizeMap;
    private String name;
    private String verticalCover;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isToll() {
        return toll;
    }

    public void setToll(boolean toll) {
        this.toll = toll;
    }

    public int getShowState() {
        return showState;
    }

    public void setShowState(int showState) {
        this.showState = showState;
    }

    public int getCanDownload() {
        return canDownload;
    }

    public void setCanDownload(int canDownload) {
        this.canDownload = canDownload;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getBuyIncomeTotal() {
        return buyIncomeTotal;
    }

    public void setBuyIncomeTotal(int buyIncomeTotal) {
        this.buyIncomeTotal = buyIncomeTotal;
    }

    public int getBuyPeopleTotal() {
        return buyPeopleTotal;
    }

    public void setBuyPeopleTotal(int buyPeopleTotal) {
        this.buyPeopleTotal = buyPeopleTotal;
    }

    public String getAuditFailedReason() {
        return auditFailedReason;
    }

    public void setAuditFailedReason(String auditFailedReason) {
        this.auditFailedReason = auditFailedReason;
    }

    public String getFilmTime() {
        return filmTime;
    }

    public void setFilmTime(String filmTime) {
        this.filmTime = filmTime;
    }

    public String getM3u8FormatMap() {
        return m3u8FormatMap;
    }

    public void setM3u8FormatMap(String m3u8FormatMap) {
        this.m3u8FormatMap = m3u8FormatMap;
    }

    public String getSizeMap() {
        return sizeMap;
    }

    public void setSizeMap(String sizeMap) {
        this.sizeMap = sizeMap;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVerticalCover() {
        return verticalCover;
    }

    public void setVerticalCover(String verticalCover) {
        this.verticalCover = verticalCover;
    }

    /** The cover for the list: horizontal for type 1, else the vertical one when there is one. */
    public String getImgUrl(int videoType) {
        if (videoType != 1 && verticalCover != null && !verticalCover.isEmpty()) {
            return verticalCover;
        }
        return getCoverAddr();
    }

    public String getPublicLikeCount(int videoType) {
        return String.valueOf(getLikeCount());
    }

    public String getTitleName(int videoType) {
        return getTitle();
    }

    private int top;

    /** Pinned to the top of the uploader's list. */
    public boolean isTop() {
        return top == 1;
    }

    public void setTop(int top) {
        this.top = top;
    }
}
