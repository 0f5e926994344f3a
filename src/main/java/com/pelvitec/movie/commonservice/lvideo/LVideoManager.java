/*
 * Keeps one process-wide flag saying whether the player is in full screen, held in an eagerly
 * created singleton. The flag starts false and stays so until setFullScreenPlay changes it.
 */
package com.pelvitec.movie.commonservice.lvideo;

/**
 * Whether the short-video player is playing full screen.
 */
public class LVideoManager {

    private static final LVideoManager INSTANCE = new LVideoManager();

    private boolean fullScreenPlay;

    public static LVideoManager getInstance() {
        return INSTANCE;
    }

    public boolean isFullScreenPlay() {
        return fullScreenPlay;
    }

    public void setFullScreenPlay(boolean fullScreenPlay) {
        this.fullScreenPlay = fullScreenPlay;
    }
}
