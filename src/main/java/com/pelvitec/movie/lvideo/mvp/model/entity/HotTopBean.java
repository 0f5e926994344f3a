/*
 * Carries the first entry of one ranking for the hot list header: the ranking's kind, the winning
 * video's title and cover, and its uploader. It is a plain holder whose getters return exactly
 * what the matching setters stored, and it does no parsing or validation.
 */
package com.pelvitec.movie.lvideo.mvp.model.entity;

/**
 * The first place of one ranking of short videos, shown in the header of the hot list.
 */
public class HotTopBean {
    /**
     * The kind of ranking this entry heads, kept as a raw int; no values are defined or checked in
     * this class.
     */
    private int type;
    private String title;
    private String coverAddr;
    private int upUid;
    private String upName;
    private String upImg;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoverAddr() {
        return coverAddr;
    }

    public void setCoverAddr(String coverAddr) {
        this.coverAddr = coverAddr;
    }

    public int getUpUid() {
        return upUid;
    }

    public void setUpUid(int upUid) {
        this.upUid = upUid;
    }

    public String getUpName() {
        return upName;
    }

    public void setUpName(String upName) {
        this.upName = upName;
    }

    public String getUpImg() {
        return upImg;
    }

    public void setUpImg(String upImg) {
        this.upImg = upImg;
    }
}
