/*
 * Holds the upload limits for one level as eight plain ints: counts and limits for long and short
 * videos, a long maximum duration, a minimum duration, the level itself and a trial duration.
 */
package com.pelvitec.movie.commonservice.lvideo.bean;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class UpLevelLimit {

    /**
     * Each limit sits beside its count, longLimitNum with longNum and shortLimitNum with shortNum.
     * The class compares nothing, so any check of a count against its limit is up to the caller.
     */
    private int longLimitNum;
    private int longMaxDuration;
    private int longNum;
    private int minDuration;
    private int shortLimitNum;
    private int shortNum;
    private int upLevel;
    /**
     * An int here but a String in UploadInfoConfig, so moving the value between the two needs a
     * conversion.
     */
    private int videoTrialDuration;

    public int getLongLimitNum() {
        return longLimitNum;
    }

    public void setLongLimitNum(int longLimitNum) {
        this.longLimitNum = longLimitNum;
    }

    public int getLongMaxDuration() {
        return longMaxDuration;
    }

    public void setLongMaxDuration(int longMaxDuration) {
        this.longMaxDuration = longMaxDuration;
    }

    public int getLongNum() {
        return longNum;
    }

    public void setLongNum(int longNum) {
        this.longNum = longNum;
    }

    public int getMinDuration() {
        return minDuration;
    }

    public void setMinDuration(int minDuration) {
        this.minDuration = minDuration;
    }

    public int getShortLimitNum() {
        return shortLimitNum;
    }

    public void setShortLimitNum(int shortLimitNum) {
        this.shortLimitNum = shortLimitNum;
    }

    public int getShortNum() {
        return shortNum;
    }

    public void setShortNum(int shortNum) {
        this.shortNum = shortNum;
    }

    public int getUpLevel() {
        return upLevel;
    }

    public void setUpLevel(int upLevel) {
        this.upLevel = upLevel;
    }

    public int getVideoTrialDuration() {
        return videoTrialDuration;
    }

    public void setVideoTrialDuration(int videoTrialDuration) {
        this.videoTrialDuration = videoTrialDuration;
    }
}
