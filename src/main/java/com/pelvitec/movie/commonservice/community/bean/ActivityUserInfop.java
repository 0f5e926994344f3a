package com.pelvitec.movie.commonservice.community.bean;


/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class ActivityUserInfop {
    private int bettingAmount;
    private int peopleNum;

    public int getBettingAmount() {
        return bettingAmount;
    }

    public void setBettingAmount(int bettingAmount) {
        this.bettingAmount = bettingAmount;
    }

    public int getPeopleNum() {
        return peopleNum;
    }

    public void setPeopleNum(int peopleNum) {
        this.peopleNum = peopleNum;
    }
}
