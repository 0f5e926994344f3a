/*
 * Request body for creating or editing community content: CommunityModelService's
 * postSaveOrUpdate, askSaveOrUpdate and quickShareSave each take one. It holds only fields with
 * plain getters and setters and no checks, so unset object fields stay null and unset numbers stay
 * 0.
 */
package com.pelvitec.movie.commonservice.community.bean;

import java.util.List;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class PostContent {
    private String postsContent;
    private String askContent;
    /**
     * Tag ids go out as a list of numbers, while ApplyMoviePage and PageResponse receive tags as
     * one String tagIds plus a tagList.
     */
    private List<Integer> tagIds;
    private List<String> imgs;
    private String vodPath;
    private String coverImg;
    private String dimension;
    private int duration;
    private String rotate;
    /**
     * size is the only long field, so values beyond the int range fit here while duration, bounty
     * and endDay are limited to int.
     */
    private long size;
    private int bounty;
    private int endDay;
    private String sn;
    private int vodId;
    private int vodType;

    public String getPostsContent() {
        return postsContent;
    }

    public void setPostsContent(String postsContent) {
        this.postsContent = postsContent;
    }

    public String getAskContent() {
        return askContent;
    }

    public void setAskContent(String askContent) {
        this.askContent = askContent;
    }

    public List<Integer> getTagIds() {
        return tagIds;
    }

    /**
     * The setter keeps the caller's list itself, not a copy, so changing that list later also
     * changes this body.
     */
    public void setTagIds(List<Integer> tagIds) {
        this.tagIds = tagIds;
    }

    public List<String> getImgs() {
        return imgs;
    }

    /**
     * Like setTagIds, this stores the given list reference, so the body and the caller share one
     * list.
     */
    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public String getVodPath() {
        return vodPath;
    }

    public void setVodPath(String vodPath) {
        this.vodPath = vodPath;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getDimension() {
        return dimension;
    }

    public void setDimension(String dimension) {
        this.dimension = dimension;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getRotate() {
        return rotate;
    }

    public void setRotate(String rotate) {
        this.rotate = rotate;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public int getBounty() {
        return bounty;
    }

    public void setBounty(int bounty) {
        this.bounty = bounty;
    }

    public int getEndDay() {
        return endDay;
    }

    public void setEndDay(int endDay) {
        this.endDay = endDay;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public int getVodId() {
        return vodId;
    }

    public void setVodId(int vodId) {
        this.vodId = vodId;
    }

    public int getVodType() {
        return vodType;
    }

    public void setVodType(int vodType) {
        this.vodType = vodType;
    }
}
