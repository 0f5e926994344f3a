/*
 * Collects what a report form sends: the free text, the chosen reasons, and the video and uploader
 * it is about. The fields are independent, and unset ids stay 0.
 */
package com.pelvitec.movie.lvideo.mvp.model.entity;

/**
 * A report of a video or an uploader: the reasons picked, the text, and what is reported.
 */
public class ReportSubmitBean {
    private String content;
    /**
     * The chosen reasons packed into one String; its format is set by whoever fills it and is not
     * parsed here.
     */
    private String typeList;
    private int videoId;
    private String videoName;
    /**
     * The reported uploader's id; 0 when it is not set.
     */
    private int userId;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTypeList() {
        return typeList;
    }

    public void setTypeList(String typeList) {
        this.typeList = typeList;
    }

    public int getVideoId() {
        return videoId;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
