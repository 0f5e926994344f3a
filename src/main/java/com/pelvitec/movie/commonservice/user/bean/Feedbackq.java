/*
 * Carries feedback about a video: the video and episode ids, play URL, resolution, size, name,
 * sort number, free text and a list of type codes, with plain accessors.
 */
package com.pelvitec.movie.commonservice.user.bean;

import java.util.List;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class Feedbackq {

    private int videoId;
    private String content;
    /**
     * A long, while videoId above is an int.
     */
    private long episodeId;
    private String playUrl;
    private String videoRes;
    /**
     * The size is kept as a string, not a number.
     */
    private String videoSize;
    /**
     * An Integer, so an absent sort number stays null, and unboxing that null throws
     * NullPointerException.
     */
    private Integer sortNum;
    private String videoName;
    /**
     * Type codes as Integer values; the list reference is stored and returned without copying.
     */
    private List<Integer> typeList;

    public int getVideoId() {
        return videoId;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getEpisodeId() {
        return episodeId;
    }

    public void setEpisodeId(long episodeId) {
        this.episodeId = episodeId;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public String getVideoRes() {
        return videoRes;
    }

    public void setVideoRes(String videoRes) {
        this.videoRes = videoRes;
    }

    public String getVideoSize() {
        return videoSize;
    }

    public void setVideoSize(String videoSize) {
        this.videoSize = videoSize;
    }

    public Integer getSortNum() {
        return sortNum;
    }

    public void setSortNum(Integer sortNum) {
        this.sortNum = sortNum;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public List<Integer> getTypeList() {
        return typeList;
    }

    public void setTypeList(List<Integer> typeList) {
        this.typeList = typeList;
    }
}
