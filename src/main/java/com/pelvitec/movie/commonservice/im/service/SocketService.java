/*
 * Declares the chat socket as an ARouter provider. Callers fetch the token, check whether the
 * socket is logged in, and add or remove the ImMessageListener instances that receive socket
 * events.
 */
package com.pelvitec.movie.commonservice.im.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.pelvitec.movie.commonservice.game.listener.ImMessageListener;

/**
 * The chat socket, looked up by route ("/chat/service/SocketServiceImpl").
 */
public interface SocketService extends IProvider {

    void getImToken();

    boolean isSocketLogin();

    void addListener(ImMessageListener listener);

    void removeListener(ImMessageListener listener);

    void removeAllListener();

    void onConnectDisconnect();
}
