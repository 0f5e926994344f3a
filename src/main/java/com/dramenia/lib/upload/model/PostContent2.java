package com.dramenia.lib.upload.model;

import java.util.List;

/** What is to be uploaded: pictures, or a video with its cover and probed format. */
public class PostContent2 {
    private List<String> imgs;
    private String vodPath = "";
    private String coverImg = "";
    private String dimension = "";
    private int duration;
    private int rotate;
    private long size;

    public List<String> getImgs() { return imgs; }
    public void setImgs(List<String> imgs) { this.imgs = imgs; }
    public String getVodPath() { return vodPath; }
    public void setVodPath(String vodPath) { this.vodPath = vodPath; }
    public String getCoverImg() { return coverImg; }
    public void setCoverImg(String coverImg) { this.coverImg = coverImg; }
    public String getDimension() { return dimension; }
    public void setDimension(String dimension) { this.dimension = dimension; }
    public int getDuration() { return duration; }
    public void setDuration(int duration) { this.duration = duration; }
    public int getRotate() { return rotate; }
    public void setRotate(int rotate) { this.rotate = rotate; }
    public long getSize() { return size; }
    public void setSize(long size) { this.size = size; }
}
