package com.pelvitec.movie.commonservice.user.bean;

import java.util.List;

/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class MessageNewp {

    private long lastTime;
    private List<MessageNewp.MessagesBean> messages;
    private List<MessageNewp.InteractiveMessagesBean> interactiveMessages;

    public long getLastTime() {
        return lastTime;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    public List<MessageNewp.MessagesBean> getMessages() {
        return messages;
    }

    public void setMessages(List<MessageNewp.MessagesBean> messages) {
        this.messages = messages;
    }

    public List<MessageNewp.InteractiveMessagesBean> getInteractiveMessages() {
        return interactiveMessages;
    }

    public void setInteractiveMessages(List<MessageNewp.InteractiveMessagesBean> interactiveMessages) {
        this.interactiveMessages = interactiveMessages;
    }

    public static class InteractiveMessagesBean {

    }

    public static class MessagesBean {

    }
}
