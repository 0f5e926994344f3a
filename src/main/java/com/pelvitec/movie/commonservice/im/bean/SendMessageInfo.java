/*
 * Holds one outgoing chat socket frame: the sender uid, a body of any type T, a command code, a
 * sequence number, a type, a client version and the last send time.
 * SocketListener.sendMessageError receives it, as do ImMessageListener's sendMessageSuccess and
 * feedbackSendMessage.
 */
package com.pelvitec.movie.commonservice.im.bean;


/**
 * One frame queued for the chat socket: command, sequence number and body.
 */
public class SendMessageInfo<T> {
    /**
     * uid is a Number, so either an Integer or a Long id can be stored without conversion.
     */
    private Number uid;
    private T body;
    /**
     * A short, matching the cmd type in SocketMessageInfo.
     */
    private short cmd;
    private int seq;
    private int type;
    private int clientVer;
    private long lastSendTime;

    public Number getUid() {
        return uid;
    }

    public void setUid(Number uid) {
        this.uid = uid;
    }

    public T getBody() {
        return body;
    }

    public void setBody(T body) {
        this.body = body;
    }

    public short getCmd() {
        return cmd;
    }

    public void setCmd(short cmd) {
        this.cmd = cmd;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getClientVer() {
        return clientVer;
    }

    public void setClientVer(int clientVer) {
        this.clientVer = clientVer;
    }

    public long getLastSendTime() {
        return lastSendTime;
    }

    public void setLastSendTime(long lastSendTime) {
        this.lastSendTime = lastSendTime;
    }
}
