package com.dramenia.lib.client.config.channel;

import java.util.ArrayList;
import java.util.List;

/** The server addresses the SDK may use, in order; registration moves to the next on failure. */
public class ChannelManager {
    private static final ChannelManager INSTANCE = new ChannelManager();
    private final List<String> channels = new ArrayList<>();
    private int current;

    public static ChannelManager getInstance() {
        return INSTANCE;
    }

    public synchronized void setChannels(List<String> list) {
        channels.clear();
        channels.addAll(list);
        current = 0;
    }

    /** The address in use, ending with "/". */
    public synchronized String currentChannel() {
        return channels.isEmpty() ? "http://127.0.0.1/" : channels.get(current);
    }

    /** The address after the current one, or "" when it is the last. */
    public synchronized String nextChannel() {
        return current + 1 < channels.size() ? channels.get(current + 1) : "";
    }

    public synchronized void switchTo(String channel) {
        int index = channels.indexOf(channel);
        if (index >= 0) current = index;
    }
}
