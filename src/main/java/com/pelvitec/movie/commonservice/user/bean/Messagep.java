package com.pelvitec.movie.commonservice.user.bean;

import java.util.List;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class Messagep {

    private List<Object> userMessages;
    private long lastTime;
    private List<Object> SYSTEM;
    private List<Object> FEEDBACK;

    public List<Object> getUserMessages() {
        return userMessages;
    }

    public void setUserMessages(List<Object> userMessages) {
        this.userMessages = userMessages;
    }

    public long getLastTime() {
        return lastTime;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    public List<Object> getSYSTEM() {
        return SYSTEM;
    }

    public void setSYSTEM(List<Object> SYSTEM) {
        this.SYSTEM = SYSTEM;
    }

    public List<Object> getFEEDBACK() {
        return FEEDBACK;
    }

    public void setFEEDBACK(List<Object> FEEDBACK) {
        this.FEEDBACK = FEEDBACK;
    }
}
