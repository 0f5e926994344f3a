/*
 * Holds one entry of an uploader ranking as plain fields with a getter and a setter for each, with
 * no checks or logic of its own. The numbers are ints and start at 0 until set, so a missing count
 * or rank reads as 0. Whoever fills the object decides what the values mean.
 */
package com.pelvitec.movie.lvideo.mvp.model.entity;

/**
 * One uploader of the uploaders' ranking.
 */
public class HotRankBean {
    private int upUid;
    private String upName;
    private String upImg;
    private int fansCount;
    private int playCount;
    /**
     * The place in the ranking, as given by whoever fills the object; nothing here checks that it
     * is unique or that it starts at 1.
     */
    private int rank;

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

    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public int getPlayCount() {
        return playCount;
    }

    public void setPlayCount(int playCount) {
        this.playCount = playCount;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }
}
