package com.dramenia.lib.data;

import com.dramenia.lib.client.config.channel.ClientChannel;
import com.dramenia.lib.net.entity.biz.response.Client;

/** The SDK's registration with the server (client) and the host's settings (clientChannel). */
public class FBSession {
    public static Client client = new Client();
    public static ClientChannel clientChannel = new ClientChannel();

    public static ClientChannel getClientChannel() {
        return clientChannel;
    }
}
