/*
 * A plain holder for the reply to the account check before registering, with a getter and setter
 * per field. Nothing here parses or checks the values; fields never set keep Java defaults (null
 * strings, false, 0).
 */
package com.pelvitec.movie.user.mvp.model.entity.rep;

/**
 * Reply of the account check before registering: the invitation settings.
 */
public class PhoneCheckp {

    private String unBindMsg;
    /**
     * Stays false until set, so an absent value reads as the switch being off.
     */
    private boolean invitationSwitch;
    private String exInvitationCode;
    private int days;

    public String getUnBindMsg() {
        return unBindMsg;
    }

    public void setUnBindMsg(String unBindMsg) {
        this.unBindMsg = unBindMsg;
    }

    public boolean isInvitationSwitch() {
        return invitationSwitch;
    }

    public void setInvitationSwitch(boolean invitationSwitch) {
        this.invitationSwitch = invitationSwitch;
    }

    public String getExInvitationCode() {
        return exInvitationCode;
    }

    public void setExInvitationCode(String exInvitationCode) {
        this.exInvitationCode = exInvitationCode;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }
}
