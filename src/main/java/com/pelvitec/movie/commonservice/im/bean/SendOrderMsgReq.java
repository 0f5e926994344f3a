/*
 * Carries a feedback message to send: the work code it belongs to, its text content, an image path
 * and a video path. It has the same four string fields as FeedBackReceiveMessageInfo, so a sent
 * message and a received one line up field for field.
 */
package com.pelvitec.movie.commonservice.im.bean;


/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class SendOrderMsgReq {
    private String workCode;
    private String content;
    private String imgPath;
    private String vodPath;

    public String getWorkCode() {
        return workCode;
    }

    public void setWorkCode(String workCode) {
        this.workCode = workCode;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getVodPath() {
        return vodPath;
    }

    public void setVodPath(String vodPath) {
        this.vodPath = vodPath;
    }
}
