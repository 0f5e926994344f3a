/*
 * Holds a message answer: a long lastTime and three lists of MessageListp items, named
 * userMessages, SYSTEM and FEEDBACK, each filled by Gson from the key of the same name.
 */
package com.pelvitec.movie.commonservice.user.bean;

import java.util.List;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class Messagep {

    private List<MessageListp> userMessages;
    private long lastTime;
    /**
     * The upper-case names are the JSON keys themselves, so renaming SYSTEM or FEEDBACK to Java
     * style would leave it null after parsing.
     */
    private List<MessageListp> SYSTEM;
    private List<MessageListp> FEEDBACK;

    public List<MessageListp> getUserMessages() {
        return userMessages;
    }

    public void setUserMessages(List<MessageListp> userMessages) {
        this.userMessages = userMessages;
    }

    public long getLastTime() {
        return lastTime;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    public List<MessageListp> getSYSTEM() {
        return SYSTEM;
    }

    public void setSYSTEM(List<MessageListp> SYSTEM) {
        this.SYSTEM = SYSTEM;
    }

    public List<MessageListp> getFEEDBACK() {
        return FEEDBACK;
    }

    public void setFEEDBACK(List<MessageListp> FEEDBACK) {
        this.FEEDBACK = FEEDBACK;
    }
}
