package com.pelvitec.movie.user.mvp.model.entity.rep;

/** One promotion level: the number of invited users that reaches it. */
public class FunctionInfop {
    private int inviteNumber;

    public int getInviteNumber() { return inviteNumber; }
    public void setInviteNumber(int inviteNumber) { this.inviteNumber = inviteNumber; }
}
