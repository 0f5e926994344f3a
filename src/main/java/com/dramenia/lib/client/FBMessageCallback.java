package com.dramenia.lib.client;

import com.dramenia.lib.socket.response.bean.FeedBackReceiveMessageInfo;

/** Tells the host app of each support reply. */
public interface FBMessageCallback {
    void receiveMessage(FeedBackReceiveMessageInfo messageInfo);
}
