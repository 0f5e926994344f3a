package com.pelvitec.movie.player.mvp.ui.playercontroller;

/**
 * Told when a size animation of the player has ended.
 */
public interface AnimEndCallBack {
    void onAnimEnd();
}
