/*
 * One row of an activity's history, as queryActivityHistory returns it in both its callback and
 * Observable forms: nickName, invitationCode and an int bettingAmount, each null or 0 when the
 * answer leaves it out.
 */
package com.pelvitec.movie.commonservice.community.bean.rep;


/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class ActivityRecordResponse {
    private String nickName;
    private String invitationCode;
    private int bettingAmount;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public int getBettingAmount() {
        return bettingAmount;
    }

    public void setBettingAmount(int bettingAmount) {
        this.bettingAmount = bettingAmount;
    }
}
