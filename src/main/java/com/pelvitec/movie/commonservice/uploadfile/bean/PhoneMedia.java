/*
 * Holds one picked media item together with the limits it is measured against: duration bounds, a
 * maximum file size, its path, cover path, type and own duration. The class is plain fields with
 * getters and setters. Nothing here validates or links them, so a caller comparing duration with
 * minDuration and maxDuration, or the file with fileMaxSize, does that itself.
 */
package com.pelvitec.movie.commonservice.uploadfile.bean;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class PhoneMedia {

    /**
     * The bounds are int while duration is long, so comparing them widens the bound to long.
     */
    private int maxDuration;
    private int minDuration;
    private int fileMaxSize;
    private int fileId;
    /**
     * Primitive boolean, so false until a setter or the parser sets it.
     */
    private boolean nullOrEmpty;
    private String coverVideoPath;
    private int mediaType;
    private String filePath;
    /**
     * A long, unlike the int duration bounds above.
     */
    private long duration;

    public int getMaxDuration() {
        return maxDuration;
    }

    public void setMaxDuration(int maxDuration) {
        this.maxDuration = maxDuration;
    }

    public int getMinDuration() {
        return minDuration;
    }

    public void setMinDuration(int minDuration) {
        this.minDuration = minDuration;
    }

    public int getFileMaxSize() {
        return fileMaxSize;
    }

    public void setFileMaxSize(int fileMaxSize) {
        this.fileMaxSize = fileMaxSize;
    }

    public int getFileId() {
        return fileId;
    }

    public void setFileId(int fileId) {
        this.fileId = fileId;
    }

    public boolean isNullOrEmpty() {
        return nullOrEmpty;
    }

    public void setNullOrEmpty(boolean nullOrEmpty) {
        this.nullOrEmpty = nullOrEmpty;
    }

    public String getCoverVideoPath() {
        return coverVideoPath;
    }

    public void setCoverVideoPath(String coverVideoPath) {
        this.coverVideoPath = coverVideoPath;
    }

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
