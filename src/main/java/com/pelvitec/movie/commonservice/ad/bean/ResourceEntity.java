/*
 * Describes one playable quality of a video; VideoType.createVideoList fills in the label,
 * address, size and resolution type, and VideoType.choiceResolution reads the resolution type
 * back.
 */
package com.pelvitec.movie.commonservice.ad.bean;


/**
 * One playable quality of a video: its label, address, size and resolution type (1 = 360P, 2 = 480P, 3 = 720P, 4 = 1080P, 5 = free preview).
 */
public class ResourceEntity {
    private String name;
    private String url;
    private long size;
    private int resolution;

    /**
     * Leaves the strings null and the numbers 0, and 0 matches none of VideoType's resolution
     * types.
     */
    public ResourceEntity() {
    }

    public ResourceEntity(String name, String url, long size, int resolution) {
        this.name = name;
        this.url = url;
        this.size = size;
        this.resolution = resolution;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public int getResolution() {
        return resolution;
    }

    public void setResolution(int resolution) {
        this.resolution = resolution;
    }
}
