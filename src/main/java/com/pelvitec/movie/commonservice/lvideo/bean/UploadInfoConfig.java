/*
 * Holds the upload rules sent by the server: size, duration and price bounds in long and plain
 * forms, a trial duration, two switches, two arrays of paid-upload values and a quality rule
 * string. isLongVideo takes the type-switch position from the caller and reads no field.
 */
package com.pelvitec.movie.commonservice.lvideo.bean;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class UploadInfoConfig {

    /**
     * The fields come in pairs, a long-prefixed one beside a plain one, such as longMaxSize beside
     * maxSize. The class never chooses between them.
     */
    private int longMaxSize;
    private int maxSize;
    private int longMinDuration;
    private int minDuration;
    private int longMaxDuration;
    private int maxDuration;
    /**
     * A String here, while UpLevelLimit keeps a field of the same name as an int; parse it before
     * doing arithmetic.
     */
    private String videoTrialDuration;
    private boolean openBuy;
    private boolean uploadFeeSwitch;
    /**
     * Integer arrays, so an element may be null and unboxing it to int throws. The getters return
     * the stored arrays themselves.
     */
    private Integer[] paidVodUpload;
    private Integer[] longPaidVodUpload;
    private int maxPrice;
    private int longMaxPrice;
    /**
     * The same key name appears in UploadTokenConfigResponse. The two are filled separately, and
     * nothing here keeps them equal.
     */
    private String vodQualityConfig;

    public int getLongMaxSize() {
        return longMaxSize;
    }

    public void setLongMaxSize(int longMaxSize) {
        this.longMaxSize = longMaxSize;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    public int getLongMinDuration() {
        return longMinDuration;
    }

    public void setLongMinDuration(int longMinDuration) {
        this.longMinDuration = longMinDuration;
    }

    public int getMinDuration() {
        return minDuration;
    }

    public void setMinDuration(int minDuration) {
        this.minDuration = minDuration;
    }

    public int getLongMaxDuration() {
        return longMaxDuration;
    }

    public void setLongMaxDuration(int longMaxDuration) {
        this.longMaxDuration = longMaxDuration;
    }

    public int getMaxDuration() {
        return maxDuration;
    }

    public void setMaxDuration(int maxDuration) {
        this.maxDuration = maxDuration;
    }

    public String getVideoTrialDuration() {
        return videoTrialDuration;
    }

    public void setVideoTrialDuration(String videoTrialDuration) {
        this.videoTrialDuration = videoTrialDuration;
    }

    /** Position 1 of the type switch is a long video. */
    public boolean isLongVideo(int ischeck) {
        // Depends only on the argument: 1 gives true, while 0, 2 or any other value gives false.
        return ischeck == 1;
    }
    public boolean isOpenBuy() {
        return openBuy;
    }

    public void setOpenBuy(boolean openBuy) {
        this.openBuy = openBuy;
    }

    public boolean isUploadFeeSwitch() {
        return uploadFeeSwitch;
    }

    public void setUploadFeeSwitch(boolean uploadFeeSwitch) {
        this.uploadFeeSwitch = uploadFeeSwitch;
    }

    public Integer[] getPaidVodUpload() {
        return paidVodUpload;
    }

    public void setPaidVodUpload(Integer[] paidVodUpload) {
        this.paidVodUpload = paidVodUpload;
    }

    public Integer[] getLongPaidVodUpload() {
        return longPaidVodUpload;
    }

    public void setLongPaidVodUpload(Integer[] longPaidVodUpload) {
        this.longPaidVodUpload = longPaidVodUpload;
    }

    public int getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(int maxPrice) {
        this.maxPrice = maxPrice;
    }

    public int getLongMaxPrice() {
        return longMaxPrice;
    }

    public void setLongMaxPrice(int longMaxPrice) {
        this.longMaxPrice = longMaxPrice;
    }

    public String getVodQualityConfig() {
        return vodQualityConfig;
    }

    public void setVodQualityConfig(String vodQualityConfig) {
        this.vodQualityConfig = vodQualityConfig;
    }
}
