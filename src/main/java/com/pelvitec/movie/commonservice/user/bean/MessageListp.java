package com.pelvitec.movie.commonservice.user.bean;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class MessageListp {

    private long sendTime;
    private String noticeUrl;

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public String getNoticeUrl() {
        return noticeUrl;
    }

    public void setNoticeUrl(String noticeUrl) {
        this.noticeUrl = noticeUrl;
    }
}
