package com.pelvitec.movie.commonservice.game.listener;

import com.pelvitec.movie.commonservice.im.bean.SendMessageInfo;

/**
 * Receives the raw frames of the chat socket.
 */
public interface SocketListener {
    void receiveMessage(byte[] value);
    void sendMessageError(SendMessageInfo messageInfo);
}
