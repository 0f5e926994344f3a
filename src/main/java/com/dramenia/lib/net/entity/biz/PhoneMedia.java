/*
 * Carries a picked file between the picker and the feedback form. PostFile builds its cells from
 * fileId, filePath and coverVideoPath, and it turns picture cells back into PhoneMedia holding
 * only the id and path. In that case, duration, mediaType and the limits stay at zero.
 */
package com.dramenia.lib.net.entity.biz;

/** A picked picture or video on the phone, with the pick limits the upload config gives. */
public class PhoneMedia {
    private int fileId;
    private String filePath;
    private String coverVideoPath;
    private long duration;
    private int mediaType;
    /**
     * The duration and size limits are only stored here; this class never checks a file against
     * them.
     */
    private int maxDuration;
    private int minDuration;
    private int fileMaxSize;

    public int getFileId() { return fileId; }
    public void setFileId(int fileId) { this.fileId = fileId; }
    public String getFilePath() { return filePath; }
    public void setFilePath(String filePath) { this.filePath = filePath; }
    public String getCoverVideoPath() { return coverVideoPath; }
    public void setCoverVideoPath(String coverVideoPath) { this.coverVideoPath = coverVideoPath; }
    public long getDuration() { return duration; }
    public void setDuration(long duration) { this.duration = duration; }
    public int getMediaType() { return mediaType; }
    public void setMediaType(int mediaType) { this.mediaType = mediaType; }
    public int getMaxDuration() { return maxDuration; }
    public void setMaxDuration(int maxDuration) { this.maxDuration = maxDuration; }
    public int getMinDuration() { return minDuration; }
    public void setMinDuration(int minDuration) { this.minDuration = minDuration; }
    public int getFileMaxSize() { return fileMaxSize; }
    public void setFileMaxSize(int fileMaxSize) { this.fileMaxSize = fileMaxSize; }
}
