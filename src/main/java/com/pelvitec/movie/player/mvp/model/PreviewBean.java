package com.pelvitec.movie.player.mvp.model;

import com.pelvitec.movie.commonservice.ad.bean.PVideoAddr;

/**
 * The address whose thumbnails feed the seek preview, and the id ("video_episode") that names
 * their cache folder.
 */
public class PreviewBean {
    private PVideoAddr pVideoAddr;
    private String videoId;

    public PVideoAddr getpVideoAddr() {
        return pVideoAddr;
    }

    public void setpVideoAddr(PVideoAddr pVideoAddr) {
        this.pVideoAddr = pVideoAddr;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }
}
