package com.pelvitec.movie.player.mvp.ui.widget.player;

/**
 * Told when the up player leaves full screen, so its host can put it back in place.
 */
public interface FinishScreenListener {
    void finishScreen();
}
