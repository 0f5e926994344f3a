/*
 * Plain data holder for a play record. Every field has an unchecked getter and setter, so any
 * field never set stays at its default: 0 for the numbers and null for searchKey and tagList.
 */
package com.pelvitec.movie.commonservice.operation.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One play of a video: how long was watched (seconds), from when, found by which search.
 */
public class PlayLog {
    private int vodId;
    private int vodType;
    private int vodDuration;
    /**
     * playTime and startTime are longs while vodDuration is an int, so only the two times can
     * exceed Integer.MAX_VALUE.
     */
    private long playTime;
    private long startTime;
    private String searchKey;
    /**
     * Starts null, unlike the lists in UploadTask, so readers must handle a missing tag list.
     */
    private ArrayList<VodTagLog> tagList;

    public int getVodId() {
        return vodId;
    }

    public void setVodId(int vodId) {
        this.vodId = vodId;
    }

    public int getVodType() {
        return vodType;
    }

    public void setVodType(int vodType) {
        this.vodType = vodType;
    }

    public int getVodDuration() {
        return vodDuration;
    }

    public void setVodDuration(int vodDuration) {
        this.vodDuration = vodDuration;
    }

    public long getPlayTime() {
        return playTime;
    }

    public void setPlayTime(long playTime) {
        this.playTime = playTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    /**
     * Returns the held list itself, so changes made through it alter this record.
     */
    public ArrayList<VodTagLog> getTagList() {
        return tagList;
    }

    public void setTagList(ArrayList<VodTagLog> tagList) {
        this.tagList = tagList;
    }
}
