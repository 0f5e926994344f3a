/*
 * Holds one gift's detail for the screens: an amount, an expiry time, and the activity's image and
 * name. Each field is set and read through a plain getter and setter, with no checks or derived
 * values.
 */
package com.pelvitec.movie.commonservice.game.bean;


/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class GameGiftDetailp {
    private int amount;
    /**
     * Kept as the raw long it arrives as, with no unit conversion or formatting applied here.
     */
    private long expiresTime;
    private String activityImg;
    private String activityName;

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public long getExpiresTime() {
        return expiresTime;
    }

    public void setExpiresTime(long expiresTime) {
        this.expiresTime = expiresTime;
    }

    public String getActivityImg() {
        return activityImg;
    }

    public void setActivityImg(String activityImg) {
        this.activityImg = activityImg;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }
}
