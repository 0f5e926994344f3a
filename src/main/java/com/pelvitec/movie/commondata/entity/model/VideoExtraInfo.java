package com.pelvitec.movie.commondata.entity.model;

import com.pelvitec.movie.commonservice.ad.bean.PVideoAddr;

/**
 * A video handed to the player from outside its own lists (a short video, say): its kind, title,
 * address and the position to start at.
 */
public class VideoExtraInfo {
    private String type = "";
    private String videoTitle;
    private PVideoAddr videoAddr;
    private int position;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public PVideoAddr getVideoAddr() {
        return videoAddr;
    }

    public void setVideoAddr(PVideoAddr videoAddr) {
        this.videoAddr = videoAddr;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
