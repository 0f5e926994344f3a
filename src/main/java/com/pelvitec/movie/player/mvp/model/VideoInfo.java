/*
 * Mutable holder with plain getters and setters; nothing is derived or checked. The lists and
 * previewBean stay null until set, like starts false and videoType starts 0.
 */
package com.pelvitec.movie.player.mvp.model;

import com.pelvitec.movie.commonservice.content.bean.VideoListBean;
import com.pelvitec.movie.commonservice.content.bean.VideoPageListBean;

import java.util.List;

/**
 * What the player view knows of the video it plays: collected or not, its type, its episodes and
 * the thumbnails for the seek preview.
 */
public class VideoInfo {
    private boolean like;
    private int videoType;
    /**
     * Page-level list of the video, held apart from videoList; both are stored as given, with no
     * copy made.
     */
    private List<VideoPageListBean> videoPageList;
    /**
     * Episode entries, the same VideoListBean type that EpisodeAdapter shows.
     */
    private List<VideoListBean> videoList;
    /**
     * Carries the address and the video id used for the seek preview; this may be null.
     */
    private PreviewBean previewBean;

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public int getVideoType() {
        return videoType;
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }

    public List<VideoPageListBean> getVideoPageList() {
        return videoPageList;
    }

    public void setVideoPageList(List<VideoPageListBean> videoPageList) {
        this.videoPageList = videoPageList;
    }

    public List<VideoListBean> getVideoList() {
        return videoList;
    }

    public void setVideoList(List<VideoListBean> videoList) {
        this.videoList = videoList;
    }

    public PreviewBean getPreviewBean() {
        return previewBean;
    }

    public void setPreviewBean(PreviewBean previewBean) {
        this.previewBean = previewBean;
    }
}
