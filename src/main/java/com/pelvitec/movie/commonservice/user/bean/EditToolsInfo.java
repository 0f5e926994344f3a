/*
 * Holds one editing-tool entry: a title, a remark, icon and link URLs, an int type and a nullable
 * difficulty, with plain accessors.
 */
package com.pelvitec.movie.commonservice.user.bean;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class EditToolsInfo {

    /**
     * An Integer, not an int, so a missing difficulty stays null, and unboxing that null into an
     * int throws NullPointerException.
     */
    private Integer difficulty;
    private String iconUrl;
    private String linkUrl;
    private String remark;
    private String title;
    /**
     * Primitive, so an unset type reads as 0.
     */
    private int type;

    public Integer getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(Integer difficulty) {
        this.difficulty = difficulty;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
