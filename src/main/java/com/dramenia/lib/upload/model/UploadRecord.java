package com.dramenia.lib.upload.model;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * One upload job of UploadFeedBackService. uploadedCount is the kind of job: 101 a feedback with
 * its attachments, 102 pictures or a video for the chat, 103 a log file. After the job it carries
 * the uploaded addresses (selectedPaths, vodPath and coverUrl, logPaths and logNames).
 */
public class UploadRecord {
    private String filePath = "";
    private int rotation;
    private int duration;
    private long totalSize;
    private List<String> filePaths;
    private List<String> images;
    private String uploadUrl = "";
    private int uploadedCount;
    private String serialNumber = "";
    private boolean isFinished;
    private LinkedList<String> pendingUploadPaths = new LinkedList<>();
    private String thumbPath = "";
    private String remoteId = "";
    private int retryCount;
    private String fileName = "";
    private String title = "";
    private int width;
    private int height;

    private final List<String> selectedPaths = new ArrayList<>();
    private final List<String> logPaths = new ArrayList<>();
    private String vodPath = "";
    private String coverUrl = "";

    public String getFilePath() { return filePath; }
    public void setFilePath(String filePath) { this.filePath = filePath; }
    public int getRotation() { return rotation; }
    public void setRotation(int rotation) { this.rotation = rotation; }
    public void setRotation(long rotation) { this.rotation = (int) rotation; }
    public int getDuration() { return duration; }
    public void setDuration(int duration) { this.duration = duration; }
    public long getTotalSize() { return totalSize; }
    public void setTotalSize(long totalSize) { this.totalSize = totalSize; }
    public void setTotalSize(int totalSize) { this.totalSize = totalSize; }
    public List<String> getFilePaths() { return filePaths; }
    public void setFilePaths(List<String> filePaths) { this.filePaths = filePaths; }
    public List<String> getImages() { return images; }
    public void setImages(List<String> images) { this.images = images; }
    public String getUploadUrl() { return uploadUrl; }
    public void setUploadUrl(String uploadUrl) { this.uploadUrl = uploadUrl; }
    public int getUploadedCount() { return uploadedCount; }
    public void setUploadedCount(int uploadedCount) { this.uploadedCount = uploadedCount; }
    public String getSerialNumber() { return serialNumber; }
    public void setSerialNumber(String serialNumber) { this.serialNumber = serialNumber; }
    public void setSerialNumber(int serialNumber) { this.serialNumber = String.valueOf(serialNumber); }
    public boolean isFinished() { return isFinished; }
    public void setFinished(boolean finished) { isFinished = finished; }
    public LinkedList<String> getPendingUploadPaths() { return pendingUploadPaths; }
    public void setPendingUploadPaths(LinkedList<String> pendingUploadPaths) { this.pendingUploadPaths = pendingUploadPaths; }
    public String getThumbPath() { return thumbPath; }
    public void setThumbPath(String thumbPath) { this.thumbPath = thumbPath; }
    public String getRemoteId() { return remoteId; }
    public void setRemoteId(String remoteId) { this.remoteId = remoteId; }
    public int getRetryCount() { return retryCount; }
    public void setRetryCount(int retryCount) { this.retryCount = retryCount; }
    public String getFileName() { return fileName; }
    public void setFileName(String fileName) { this.fileName = fileName; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }

    public List<String> getSelectedPaths() { return selectedPaths; }
    public List<String> getLogPaths() { return logPaths; }
    /** The uploaded log files' names, comma separated. */
    public String getLogNames() {
        List<String> names = new ArrayList<>();
        for (String path : logPaths) names.add(path.substring(path.lastIndexOf('/') + 1));
        return String.join(",", names);
    }
    public String getVodPath() { return vodPath; }
    public void setVodPath(String vodPath) { this.vodPath = vodPath; }
    public String getCoverUrl() { return coverUrl; }
    public void setCoverUrl(String coverUrl) { this.coverUrl = coverUrl; }
}
