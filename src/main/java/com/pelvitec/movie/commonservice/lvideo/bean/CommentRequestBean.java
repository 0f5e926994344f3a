/*
 * Carries the fields sent with a comment request: a business type, a lastId, the video id and the
 * comment text. Each is a plain value with accessors.
 */
package com.pelvitec.movie.commonservice.lvideo.bean;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class CommentRequestBean {

    private int businessType;
    /**
     * An int, so it stays 0 when never set.
     */
    private int lastId;
    private int vodId;
    private String content;

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public int getLastId() {
        return lastId;
    }

    public void setLastId(int lastId) {
        this.lastId = lastId;
    }

    public int getVodId() {
        return vodId;
    }

    public void setVodId(int vodId) {
        this.vodId = vodId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
