/*
 * Mutable record of one upload job, passed between the upload services: plain getters and setters
 * for server fields, plus derived checks. videoLocalUrl and localImages decide whether the task is
 * a video post or a picture post. Progress is read back from which remote fields are filled:
 * videoUrl and imgUrl for a video, and the size of images against localImages for pictures.
 * uploadImageUrl pairs the two picture lists by position, so images must be appended in the same
 * order as localImages.
 */
package com.pelvitec.movie.commonservice.lvideo.service;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class UploadTask {

    private int fromType;
    private int type;
    private String typeList;
    private int status;
    private String imgLocalUrl;
    private int duration;
    private String title;
    private String vodTypeNameList;
    private List<String> tags;
    private int progress;
    /**
     * uploadSize is an int while totalSize is a long, so only totalSize can hold a value above
     * Integer.MAX_VALUE.
     */
    private int uploadSize;
    private long totalSize;
    private int averageProgress;
    private int bounty;
    private String clientFailReason;
    private int currentDownloadProgress;
    private String dimension;
    private int endDay;
    private String feedbackContent;
    private String filmName;
    private int[] freeTime;
    /** The remote addresses of the pictures uploaded so far. */
    private List<String> images = new ArrayList<>();
    private String imgUrl;
    private boolean logPath;
    /** The pictures on the device still to upload. */
    private List<String> localImages = new ArrayList<>();
    /**
     * Starts null, unlike images, localImages and logPaths, which start empty; getLogInfo and
     * getLogNames read logPaths, not this list.
     */
    private LinkedList<String> localLogPaths;
    /**
     * Any non-null value set here replaces the joined logPaths in getLogInfo; likewise logNames in
     * getLogNames.
     */
    private String logInfo;
    private String logNames;
    /** The remote paths of the log files uploaded so far. */
    private List<String> logPaths = new ArrayList<>();
    private String objId;
    private int playFlag;
    private int price;
    private int qaCfId;
    private int qaId;
    private String rotate;
    private String sn;
    private List<Integer> tagIds;
    private int transcode;
    private String uploadCacheKey;
    /**
     * A non-empty value makes the task a video post and overrides any local pictures; see
     * isCommunityVideo and isCommunityImages.
     */
    private String videoLocalUrl;
    private String videoUrl;
    private int vodId;
    private String vodTable;
    private int vodType;
    private String vodTypeList;

    public int getFromType() {
        return fromType;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeList() {
        return typeList;
    }

    public void setTypeList(String typeList) {
        this.typeList = typeList;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getImgLocalUrl() {
        return imgLocalUrl;
    }

    public void setImgLocalUrl(String imgLocalUrl) {
        this.imgLocalUrl = imgLocalUrl;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** Type 1 is a long video, 2 a short one (the upload page's type). */
    public boolean isLongVideo() {
        // Any other type, including the default 0 of a task whose type was never set, counts as
        // not long.
        return type == 1;
    }

    public String getVodTypeNameList() {
        return vodTypeNameList;
    }

    public void setVodTypeNameList(String vodTypeNameList) {
        this.vodTypeNameList = vodTypeNameList;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getUploadSize() {
        return uploadSize;
    }

    public void setUploadSize(int uploadSize) {
        this.uploadSize = uploadSize;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public int getAverageProgress() {
        return averageProgress;
    }

    public void setAverageProgress(int averageProgress) {
        this.averageProgress = averageProgress;
    }

    public int getBounty() {
        return bounty;
    }

    public void setBounty(int bounty) {
        this.bounty = bounty;
    }

    public String getClientFailReason() {
        return clientFailReason;
    }

    public void setClientFailReason(String clientFailReason) {
        this.clientFailReason = clientFailReason;
    }

    public int getCurrentDownloadProgress() {
        return currentDownloadProgress;
    }

    public void setCurrentDownloadProgress(int currentDownloadProgress) {
        this.currentDownloadProgress = currentDownloadProgress;
    }

    public String getDimension() {
        return dimension;
    }

    public void setDimension(String dimension) {
        this.dimension = dimension;
    }

    public int getEndDay() {
        return endDay;
    }

    public void setEndDay(int endDay) {
        this.endDay = endDay;
    }

    public String getFeedbackContent() {
        return feedbackContent;
    }

    public void setFeedbackContent(String feedbackContent) {
        this.feedbackContent = feedbackContent;
    }

    public String getFilmName() {
        return filmName;
    }

    public void setFilmName(String filmName) {
        this.filmName = filmName;
    }

    /**
     * Returns the array itself, so changing its elements changes this task.
     */
    public int[] getFreeTime() {
        return freeTime;
    }

    public void setFreeTime(int[] freeTime) {
        this.freeTime = freeTime;
    }

    /**
     * Returns the live list, not a copy, so adding to it changes the progress that uploadImageUrl
     * and isUploadImagesComplete see.
     */
    public List<String> getImages() {
        return images;
    }

    /**
     * Setting null makes uploadImageUrl treat no picture as uploaded and makes
     * isUploadImagesComplete return false.
     */
    public void setImages(List<String> images) {
        this.images = images;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    /** A post of pictures only: they go up one after another. */
    public boolean isCommunityImages() {
        // The video check wins: a task with both a local video and local pictures is a video post,
        // so this returns false. Null or empty localImages also gives false.
        return !isCommunityVideo() && localImages != null && !localImages.isEmpty();
    }

    /** A post with a video: the video goes up, then its cover. */
    public boolean isCommunityVideo() {
        // A null or empty videoLocalUrl means the task has no video.
        return videoLocalUrl != null && !videoLocalUrl.isEmpty();
    }

    public boolean isLogPath() {
        return logPath;
    }

    public void setLogPath(boolean logPath) {
        this.logPath = logPath;
    }

    /** The video and its cover are up. */
    public boolean isUploadCompelete() {
        // Both remote fields must be non-empty, so an imgUrl set without a videoUrl still gives
        // false.
        return isUploadVideoComplete() && imgUrl != null && !imgUrl.isEmpty();
    }

    /** Every picked picture is up. */
    public boolean isUploadImagesComplete() {
        // Uses >= rather than ==, so extra entries in images still count as complete. A null list
        // on either side gives false, while two empty lists give true (0 >= 0).
        return images != null && localImages != null && images.size() >= localImages.size();
    }

    /** The video is up (its cover may not be). */
    public boolean isUploadVideoComplete() {
        return videoUrl != null && !videoUrl.isEmpty();
    }

    public List<String> getLocalImages() {
        return localImages;
    }

    public void setLocalImages(List<String> localImages) {
        // Setting null makes isCommunityImages false and makes uploadImageUrl return "".
        this.localImages = localImages;
    }

    public LinkedList<String> getLocalLogPaths() {
        return localLogPaths;
    }

    public void setLocalLogPaths(LinkedList<String> localLogPaths) {
        this.localLogPaths = localLogPaths;
    }

    /** What saveUserLog hands in: the uploaded log files' remote paths, comma separated, unless set. */
    public String getLogInfo() {
        // Example: logPaths [a/x.log, b/y.log] gives "a/x.log,b/y.log", and an empty logPaths
        // gives an empty string. With logInfo unset and logPaths set to null, String.join throws
        // NullPointerException.
        return logInfo != null ? logInfo : String.join(",", logPaths);
    }

    public void setLogInfo(String logInfo) {
        this.logInfo = logInfo;
    }

    /** The uploaded log files' names, comma separated, unless set. */
    public String getLogNames() {
        if (logNames != null) return logNames;
        List<String> names = new ArrayList<>();
        // Keeps the text after the last '/', so "logs/app/a.txt" gives "a.txt". A path with no '/'
        // has lastIndexOf -1, and substring(0) keeps it whole.
        for (String path : logPaths) names.add(path.substring(path.lastIndexOf('/') + 1));
        return String.join(",", names);
    }

    public void setLogNames(String logNames) {
        this.logNames = logNames;
    }

    public List<String> getLogPaths() {
        return logPaths;
    }

    /**
     * With null here and no override set, getLogInfo and getLogNames throw NullPointerException.
     */
    public void setLogPaths(List<String> logPaths) {
        this.logPaths = logPaths;
    }

    public String getObjId() {
        return objId;
    }

    public void setObjId(String objId) {
        this.objId = objId;
    }

    public int getPlayFlag() {
        return playFlag;
    }

    public void setPlayFlag(int playFlag) {
        this.playFlag = playFlag;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getQaCfId() {
        return qaCfId;
    }

    public void setQaCfId(int qaCfId) {
        this.qaCfId = qaCfId;
    }

    public int getQaId() {
        return qaId;
    }

    public void setQaId(int qaId) {
        this.qaId = qaId;
    }

    public String getRotate() {
        return rotate;
    }

    public void setRotate(String rotate) {
        this.rotate = rotate;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public List<Integer> getTagIds() {
        return tagIds;
    }

    public void setTagIds(List<Integer> tagIds) {
        this.tagIds = tagIds;
    }

    public int getTranscode() {
        return transcode;
    }

    public void setTranscode(int transcode) {
        this.transcode = transcode;
    }

    public String getUploadCacheKey() {
        return uploadCacheKey;
    }

    public void setUploadCacheKey(String uploadCacheKey) {
        this.uploadCacheKey = uploadCacheKey;
    }

    public String getVideoLocalUrl() {
        return videoLocalUrl;
    }

    public void setVideoLocalUrl(String videoLocalUrl) {
        this.videoLocalUrl = videoLocalUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public int getVodId() {
        return vodId;
    }

    public void setVodId(int vodId) {
        this.vodId = vodId;
    }

    public String getVodTable() {
        return vodTable;
    }

    public void setVodTable(String vodTable) {
        this.vodTable = vodTable;
    }

    public int getVodType() {
        return vodType;
    }

    public void setVodType(int vodType) {
        this.vodType = vodType;
    }

    public String getVodTypeList() {
        return vodTypeList;
    }

    public void setVodTypeList(String vodTypeList) {
        this.vodTypeList = vodTypeList;
    }

    /** The category ids of vodTypeList (comma-joined), as the upload request sends them. */
    public List<Object> getVodTypeLongList() {
        // Splits on ',' without trimming, so "3, 5" yields "3" and " 5"; the elements stay Strings
        // typed as Object. Trailing empty parts are dropped by split, so "3,5," gives two entries.
        // Copying into an ArrayList makes the result resizable, unlike Arrays.asList. A null
        // vodTypeList gives null, not an empty list.
        return vodTypeList == null ? null : new ArrayList<>(Arrays.asList((Object[]) vodTypeList.split(",")));
    }

    private int canDownload;

    public int getCanDownload() {
        return canDownload;
    }

    public void setCanDownload(int canDownload) {
        this.canDownload = canDownload;
    }

    /** 1 means others may download the video. */
    public boolean isCanDownload() {
        // Any other value, including the default 0 of a task where it was never set, gives false.
        return canDownload == 1;
    }

    /**
     * The next local picture to upload: the first of the local pictures that has no uploaded
     * address yet, or "" when all are uploaded.
     */
    public String uploadImageUrl() {
        // Null or empty local pictures also give "", so the result alone cannot tell "nothing
        // picked" from "all done".
        if (localImages == null || localImages.isEmpty()) {
            return "";
        }
        // The count of uploaded addresses is the index of the next local picture. With localImages
        // [p0, p1, p2] and two addresses in images, done is 2 and p2 is returned; with three
        // addresses, 3 is not less than 3, so "" is returned. A null images list counts as zero
        // uploaded.
        int done = images == null ? 0 : images.size();
        return done < localImages.size() ? localImages.get(done) : "";
    }
}
