package com.video.editor.ffmpeg.handler;

/**
 * A probed file: duration in whole seconds, bit rate in bits per second, and its video stream
 * (null when there is none).
 */
public class MediaBean {

    private long duration;
    private int bitRate;
    private long size;
    private VideoBean videoBean;

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getBitRate() {
        return bitRate;
    }

    public void setBitRate(int bitRate) {
        this.bitRate = bitRate;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public VideoBean getVideoBean() {
        return videoBean;
    }

    public void setVideoBean(VideoBean videoBean) {
        this.videoBean = videoBean;
    }

    /** The codec of the video stream, or null. */
    public String getVideoCodec() {
        return videoBean == null ? null : videoBean.getVideoCodec();
    }
}
