/*
 * Collects the search filter as a mutable bean. Every int field starts at 0, the "any" value,
 * until its setter changes it, and the category list starts empty rather than null, so a new
 * filter asks for everything.
 */
package com.pelvitec.movie.commondata.entity.req;

import java.util.ArrayList;
import java.util.List;

/**
 * Filter of the video search: the kind of video, its categories, area, sort order and further
 * conditions. 0 means "any" for the numeric filters.
 */
public class SearchInfoq {
    private int type;
    /**
     * getTypeIdList hands out this very list, so ids a caller adds to it become part of the
     * filter; setTypeIdList swaps in the caller's list in its place.
     */
    private List<Integer> typeIdList = new ArrayList<>();
    private int area;
    private int queryType;
    private int isMosaic;
    private int chineseSubtitle;
    private int isFree;
    private int durationRange;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<Integer> getTypeIdList() {
        return typeIdList;
    }

    public void setTypeIdList(List<Integer> typeIdList) {
        this.typeIdList = typeIdList;
    }

    public int getArea() {
        return area;
    }

    public void setArea(int area) {
        this.area = area;
    }

    public int getQueryType() {
        return queryType;
    }

    public void setQueryType(int queryType) {
        this.queryType = queryType;
    }

    public int getIsMosaic() {
        return isMosaic;
    }

    public void setIsMosaic(int isMosaic) {
        this.isMosaic = isMosaic;
    }

    public int getChineseSubtitle() {
        return chineseSubtitle;
    }

    public void setChineseSubtitle(int chineseSubtitle) {
        this.chineseSubtitle = chineseSubtitle;
    }

    public int getIsFree() {
        return isFree;
    }

    public void setIsFree(int isFree) {
        this.isFree = isFree;
    }

    public int getDurationRange() {
        return durationRange;
    }

    public void setDurationRange(int durationRange) {
        this.durationRange = durationRange;
    }
}
