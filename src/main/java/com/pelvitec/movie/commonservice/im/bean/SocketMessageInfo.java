package com.pelvitec.movie.commonservice.im.bean;


/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class SocketMessageInfo {
    private int msgId;
    private short cmd;
    private String body;

    public int getMsgId() {
        return msgId;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }

    public short getCmd() {
        return cmd;
    }

    public void setCmd(short cmd) {
        this.cmd = cmd;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
