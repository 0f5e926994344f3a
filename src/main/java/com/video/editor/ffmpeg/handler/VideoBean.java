/*
 * Holds the codec name, width and height that JsonParseTool copies from the first video stream.
 * Width and height stay 0 when the JSON lacks them.
 */
package com.video.editor.ffmpeg.handler;

/**
 * The video stream of a probed file.
 */
public class VideoBean {

    private String videoCodec;
    private int width;
    private int height;

    public String getVideoCodec() {
        return videoCodec;
    }

    public void setVideoCodec(String videoCodec) {
        this.videoCodec = videoCodec;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
