/*
 * Collects what an upload sends: a title, addresses, size, dimension, duration, rotation, a
 * transcode code, a price, a table name, a download permission, type and tag lists and a free-time
 * array. The setters fill it before the object is passed to uploadVideo.
 */
package com.pelvitec.movie.commonservice.lvideo.bean;

import java.util.List;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class UploadAppServiceRequest {

    private boolean canDownload;
    private String coverAddr;
    /**
     * Free text with no format check; LocalVideoInfo.getDimension yields the width*height form,
     * such as "1920*1080".
     */
    private String dimension;
    private String playAddr;
    /**
     * An int, so sizes above 2,147,483,647 bytes do not fit. LocalVideoInfo.getSize returns a
     * long, which must be narrowed to be stored here.
     */
    private int size;
    private String title;
    private int transcode;
    /**
     * List<Object> lets any element type in, and nothing here checks what the list holds.
     */
    private List<Object> vodTypeList;
    private List<String> vodTagNames;
    /**
     * An int with no bound here; limits such as maxPrice and longMaxPrice are held in
     * UploadInfoConfig.
     */
    private int price;
    private String rotate;
    /**
     * An int, the same type that LocalVideoInfo.getDuration returns.
     */
    private int duration;
    private String vodTable;
    /**
     * Stored and returned as the same array object, so changes made to it after setFreeTime show
     * in this request.
     */
    private int[] freeTime;

    public boolean getCanDownload() {
        return canDownload;
    }

    public void setCanDownload(boolean canDownload) {
        this.canDownload = canDownload;
    }

    public String getCoverAddr() {
        return coverAddr;
    }

    public void setCoverAddr(String coverAddr) {
        this.coverAddr = coverAddr;
    }

    public String getDimension() {
        return dimension;
    }

    public void setDimension(String dimension) {
        this.dimension = dimension;
    }

    public String getPlayAddr() {
        return playAddr;
    }

    public void setPlayAddr(String playAddr) {
        this.playAddr = playAddr;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTranscode() {
        return transcode;
    }

    public void setTranscode(int transcode) {
        this.transcode = transcode;
    }

    public List<Object> getVodTypeList() {
        return vodTypeList;
    }

    public void setVodTypeList(List<Object> vodTypeList) {
        this.vodTypeList = vodTypeList;
    }

    public List<String> getVodTagNames() {
        return vodTagNames;
    }

    public void setVodTagNames(List<String> vodTagNames) {
        this.vodTagNames = vodTagNames;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getRotate() {
        return rotate;
    }

    public void setRotate(String rotate) {
        this.rotate = rotate;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getVodTable() {
        return vodTable;
    }

    public void setVodTable(String vodTable) {
        this.vodTable = vodTable;
    }

    public int[] getFreeTime() {
        return freeTime;
    }

    public void setFreeTime(int[] freeTime) {
        this.freeTime = freeTime;
    }
}
