/*
 * Holds one activity theme as plain properties: title, description, activity image, background
 * colour, not-started image and side entrance image. NoticeBizService.queryActThemeInfo delivers
 * this type to its callback.
 */
package com.pelvitec.movie.commonservice.ad.bean;


/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class ActThemeInfo {
    /**
     * The first five fields start as empty strings, so their getters return "" rather than null
     * unless a setter stores null.
     */
    private String title = "";
    private String desc = "";
    private String actImg = "";
    private String bgColor = "";
    private String noStartImg = "";
    /**
     * This field has no initializer, so getSideEntranceImg returns null until it is set.
     */
    private String sideEntranceImg;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getActImg() {
        return actImg;
    }

    public void setActImg(String actImg) {
        this.actImg = actImg;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public String getNoStartImg() {
        return noStartImg;
    }

    public void setNoStartImg(String noStartImg) {
        this.noStartImg = noStartImg;
    }

    public String getSideEntranceImg() {
        return sideEntranceImg;
    }

    public void setSideEntranceImg(String sideEntranceImg) {
        this.sideEntranceImg = sideEntranceImg;
    }
}
