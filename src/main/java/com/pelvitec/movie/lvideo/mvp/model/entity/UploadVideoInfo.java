/*
 * Describes one candidate cover frame taken from a video: the frame Bitmap, its size, its
 * rotation, its position in the video and whether it is the chosen cover. It only stores these
 * values.
 */
package com.pelvitec.movie.lvideo.mvp.model.entity;

import android.graphics.Bitmap;

/**
 * One frame picked from a video to upload, offered as its cover.
 */
public class UploadVideoInfo {
    /**
     * Held by a plain reference, so the frame's pixels stay in memory as long as this object is
     * reachable.
     */
    private Bitmap bitmap;
    private int width;
    private int height;
    /**
     * The rotation to apply when the frame is shown, kept separate from width and height.
     */
    private int rotation;
    private long time;
    /**
     * Marks the frame chosen as cover; nothing here keeps only one frame selected across a list.
     */
    private boolean select;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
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

    public int getRotation() {
        return rotation;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
