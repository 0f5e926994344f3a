/*
 * Carries one video download's record as a Serializable bean: identity, source and preview urls,
 * progress counters, local paths and display text, each with a plain getter and setter. The static
 * factory createData fills a fresh record from a video's details and stamps the add time.
 * Progress, paths, state and speed keep their defaults until setters change them. The class also
 * implements MovieInfo from the download package, so the same object can be handed there.
 */
package com.pelvitec.movie.commonservice.cache.bean;

import java.io.Serializable;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class DownloadData implements Serializable, com.pelmetia.movie.download.data.MovieInfo {

    /**
     * A fixed serial version lets serialized records still load after compatible field changes; an
     * incompatible change needs this number changed.
     */
    private static final long serialVersionUID = 1L;

    /**
     * After createData, videoInfoId, id and videoId hold the same number: as an int, as decimal
     * text and widened to a long.
     */
    private int videoInfoId;
    private String id;
    private String videoUrl;
    private int videoDuration;
    private int watchSize;
    private int sortNum;
    /**
     * Milliseconds since the epoch, taken from System.currentTimeMillis() in createData.
     */
    private long addTime;
    /**
     * Starts at 0 on a record built by createData; no code here advances it.
     */
    private long downloadSize;
    private String infoPath;
    private String localPath;
    /**
     * finish and downloadState are set independently; no code here derives one from the other.
     */
    private boolean finish;
    private int downloadState;
    private String videoTitle;
    private long totalSize;
    private int type;
    private String videoPreviewUrl;
    private String describe;
    private String labelUrl;
    private boolean downloadedAlbum;
    /**
     * The text form of type as createData writes it; for example, type 2 gives "2".
     */
    private String photoType;
    private long videoId;
    /**
     * Kept as text; createData converts the int quality, so 3 becomes "3".
     */
    private String quality;
    private int rotate;
    private long speed;
    private String actors;
    private String verticalUrl;

    public int getVideoInfoId() {
        return videoInfoId;
    }

    public void setVideoInfoId(int videoInfoId) {
        this.videoInfoId = videoInfoId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public int getVideoDuration() {
        return videoDuration;
    }

    public void setVideoDuration(int videoDuration) {
        this.videoDuration = videoDuration;
    }

    public int getWatchSize() {
        return watchSize;
    }

    public void setWatchSize(int watchSize) {
        this.watchSize = watchSize;
    }

    public int getSortNum() {
        return sortNum;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public long getAddTime() {
        return addTime;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public long getDownloadSize() {
        return downloadSize;
    }

    public void setDownloadSize(long downloadSize) {
        this.downloadSize = downloadSize;
    }

    public String getInfoPath() {
        return infoPath;
    }

    public void setInfoPath(String infoPath) {
        this.infoPath = infoPath;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public boolean isFinish() {
        return finish;
    }

    public void setFinish(boolean finish) {
        this.finish = finish;
    }

    public int getDownloadState() {
        return downloadState;
    }

    public void setDownloadState(int downloadState) {
        this.downloadState = downloadState;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getVideoPreviewUrl() {
        return videoPreviewUrl;
    }

    public void setVideoPreviewUrl(String videoPreviewUrl) {
        this.videoPreviewUrl = videoPreviewUrl;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getLabelUrl() {
        return labelUrl;
    }

    public void setLabelUrl(String labelUrl) {
        this.labelUrl = labelUrl;
    }

    public boolean isDownloadedAlbum() {
        return downloadedAlbum;
    }

    public void setDownloadedAlbum(boolean downloadedAlbum) {
        this.downloadedAlbum = downloadedAlbum;
    }

    public String getPhotoType() {
        return photoType;
    }

    public void setPhotoType(String photoType) {
        this.photoType = photoType;
    }

    public long getVideoId() {
        return videoId;
    }

    public void setVideoId(long videoId) {
        this.videoId = videoId;
    }

    public String getQuality() {
        return quality;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public int getRotate() {
        return rotate;
    }

    public void setRotate(int rotate) {
        this.rotate = rotate;
    }

    public long getSpeed() {
        return speed;
    }

    public void setSpeed(long speed) {
        this.speed = speed;
    }

    public String getActors() {
        return actors;
    }

    public void setActors(String actors) {
        this.actors = actors;
    }

    public String getVerticalUrl() {
        return verticalUrl;
    }

    public void setVerticalUrl(String verticalUrl) {
        this.verticalUrl = verticalUrl;
    }

    /**
     * A new download of a video: its id is the video id as text, the quality is kept as text and
     * the add time is now.
     */
    public static DownloadData createData(String title, int videoInfoId, int type, String previewUrl, int duration,
                                          String describe, String actors, String videoUrl, int totalSize, int quality,
                                          int rotate, String verticalUrl) {
        // Starts from the implicit no-arg constructor, so every field createData leaves unassigned
        // keeps its Java default of 0, false or null.
        DownloadData data = new DownloadData();
        data.id = String.valueOf(videoInfoId);
        data.videoInfoId = videoInfoId;
        // The int widens to a long without loss; for example, 1025 gives videoId 1025L and id
        // "1025".
        data.videoId = videoInfoId;
        data.videoTitle = title;
        data.type = type;
        data.photoType = String.valueOf(type);
        data.videoPreviewUrl = previewUrl;
        data.videoDuration = duration;
        data.describe = describe;
        data.actors = actors;
        data.videoUrl = videoUrl;
        // totalSize arrives as an int and widens to the long field here.
        data.totalSize = totalSize;
        data.quality = String.valueOf(quality);
        data.rotate = rotate;
        data.verticalUrl = verticalUrl;
        // Stamped at creation, so two records made for the same video still differ in addTime.
        data.addTime = System.currentTimeMillis();
        return data;
    }
}
