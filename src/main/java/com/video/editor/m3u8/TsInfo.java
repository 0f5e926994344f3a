package com.video.editor.m3u8;

/**
 * One segment of a playlist: its file name and duration in seconds.
 */
public class TsInfo {

    private String tsName;
    private double duration;

    public String getTsName() {
        return tsName;
    }

    public void setTsName(String tsName) {
        this.tsName = tsName;
    }

    public double getDuration() {
        return duration;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }
}
