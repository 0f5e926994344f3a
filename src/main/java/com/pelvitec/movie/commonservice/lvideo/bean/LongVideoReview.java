/*
 * Holds one long-video review item parsed from a response: an id, a time limit, stream and size
 * maps, names, a rotation string and a video-host flag, each reached through plain getters and
 * setters.
 */
package com.pelvitec.movie.commonservice.lvideo.bean;

import com.pelvitec.movie.commonservice.ad.bean.VideoType;
import com.pelvitec.movie.commonservice.content.bean.VideoSize;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class LongVideoReview {

    private int id;
    /**
     * A long, unlike the int id; nothing here fixes its unit or range.
     */
    private long limitTime;
    private VideoType m3u8FormatMap;
    private String reviewName;
    /**
     * Kept as text, not a number, as the same-named field is in TranscodeBean and
     * UploadAppServiceRequest.
     */
    private String rotate;
    private VideoSize sizeMap;
    private String upName;
    private String vodName;
    /**
     * False unless the response or a caller sets it.
     */
    private boolean useVideoHost;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getLimitTime() {
        return limitTime;
    }

    public void setLimitTime(long limitTime) {
        this.limitTime = limitTime;
    }

    public VideoType getM3u8FormatMap() {
        return m3u8FormatMap;
    }

    public void setM3u8FormatMap(VideoType m3u8FormatMap) {
        this.m3u8FormatMap = m3u8FormatMap;
    }

    public String getReviewName() {
        return reviewName;
    }

    public void setReviewName(String reviewName) {
        this.reviewName = reviewName;
    }

    public String getRotate() {
        return rotate;
    }

    public void setRotate(String rotate) {
        this.rotate = rotate;
    }

    public VideoSize getSizeMap() {
        return sizeMap;
    }

    public void setSizeMap(VideoSize sizeMap) {
        this.sizeMap = sizeMap;
    }

    public String getUpName() {
        return upName;
    }

    public void setUpName(String upName) {
        this.upName = upName;
    }

    public String getVodName() {
        return vodName;
    }

    public void setVodName(String vodName) {
        this.vodName = vodName;
    }

    /**
     * Named get rather than is for a boolean, so code that looks for isUseVideoHost will not find
     * it.
     */
    public boolean getUseVideoHost() {
        return useVideoHost;
    }

    public void setUseVideoHost(boolean useVideoHost) {
        this.useVideoHost = useVideoHost;
    }

    /** Whether play addresses go through the video domains; the review player plays them as given. */
    public void changeUseVideoHost(boolean useVideoHost) {
        // Writes the same field as setUseVideoHost, so the two can be called in any order and the
        // last call wins.
        this.useVideoHost = useVideoHost;
    }
}
