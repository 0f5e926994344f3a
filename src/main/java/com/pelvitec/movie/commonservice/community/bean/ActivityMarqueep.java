package com.pelvitec.movie.commonservice.community.bean;


/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class ActivityMarqueep {
    private String nickName;
    private String actName;
    private int bettingAmount;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getActName() {
        return actName;
    }

    public void setActName(String actName) {
        this.actName = actName;
    }

    public int getBettingAmount() {
        return bettingAmount;
    }

    public void setBettingAmount(int bettingAmount) {
        this.bettingAmount = bettingAmount;
    }
}
