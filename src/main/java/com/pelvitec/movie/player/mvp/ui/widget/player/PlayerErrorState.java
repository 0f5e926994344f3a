/*
 * Empty interface with no members in this package.
 */
package com.pelvitec.movie.player.mvp.ui.widget.player;

public interface PlayerErrorState {
}
