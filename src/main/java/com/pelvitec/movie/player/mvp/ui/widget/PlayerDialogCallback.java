package com.pelvitec.movie.player.mvp.ui.widget;

/**
 * Marker of the callbacks that a player dialog view hands its choices to; each dialog defines its
 * own sub-interface.
 */
public interface PlayerDialogCallback {
}
