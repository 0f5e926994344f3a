package com.pelvitec.movie.user.mvp.model.entity.req;

/** The filter of the redemption record list (state and timeout, as the presenter sets them). */
public class RedemptionCodeListq {
    private int state;
    private int timeout;

    public int getState() { return state; }
    public void setState(int state) { this.state = state; }
    public int getTimeout() { return timeout; }
    public void setTimeout(int timeout) { this.timeout = timeout; }
}
