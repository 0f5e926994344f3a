/*
 * Defines the callbacks that receive chat socket events. Only receiveMessage must be implemented;
 * the send, feedback, delete and login callbacks have empty default bodies, so a listener
 * overrides just the ones it needs.
 */
package com.pelvitec.movie.commonservice.game.listener;

import com.pelvitec.movie.commonservice.im.bean.DeleteMessageInfo;
import com.pelvitec.movie.commonservice.im.bean.FeedBackReceiveMessageInfo;
import com.pelvitec.movie.commonservice.im.bean.SendMessageInfo;
import com.pelvitec.movie.commonservice.im.bean.SocketMessageInfo;

/**
 * Receives what the chat socket delivers.
 */
public interface ImMessageListener {
    /**
     * This is the one abstract method, so every listener must handle incoming messages.
     */
    void receiveMessage(SocketMessageInfo messageInfo);
    default void sendMessageSuccess(SendMessageInfo sendMessageInfo) {
    }
    default void sendMessageError(SocketMessageInfo messageInfo) {
    }
    default void feedbackSendMessage(SendMessageInfo sendMessageInfo) {
    }
    default void feedbackReceiveMessage(FeedBackReceiveMessageInfo messageInfo) {
    }
    default void feedbackDeleteMessage(DeleteMessageInfo deleteMessageInfo) {
    }
    default void loginSuccess() {
    }
}
