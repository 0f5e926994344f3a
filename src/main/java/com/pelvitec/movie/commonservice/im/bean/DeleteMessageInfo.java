package com.pelvitec.movie.commonservice.im.bean;


/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class DeleteMessageInfo {
    private String workCode;
    private int msgId;

    public String getWorkCode() {
        return workCode;
    }

    public void setWorkCode(String workCode) {
        this.workCode = workCode;
    }

    public int getMsgId() {
        return msgId;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }
}
