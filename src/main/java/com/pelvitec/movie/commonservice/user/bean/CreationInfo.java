package com.pelvitec.movie.commonservice.user.bean;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class CreationInfo {

    private int downNum;
    private int reject;
    private int upNum;

    public int getDownNum() {
        return downNum;
    }

    public void setDownNum(int downNum) {
        this.downNum = downNum;
    }

    public int getReject() {
        return reject;
    }

    public void setReject(int reject) {
        this.reject = reject;
    }

    public int getUpNum() {
        return upNum;
    }

    public void setUpNum(int upNum) {
        this.upNum = upNum;
    }
}
