package com.syvorix.upnp;

/**
 * Flags of the casting run, one set per process.
 */
public class Config {

    private static final Config INSTANCE = new Config();

    /** Set once the renderer has reported playing, after which its position is polled. */
    private boolean hasRelTimePosCallback;

    public static Config getInstance() {
        return INSTANCE;
    }

    public void setHasRelTimePosCallback(boolean hasRelTimePosCallback) {
        this.hasRelTimePosCallback = hasRelTimePosCallback;
    }
}
