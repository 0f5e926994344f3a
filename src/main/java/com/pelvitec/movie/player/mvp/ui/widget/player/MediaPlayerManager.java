/*
 * Empty class with no fields or methods in this package.
 */
package com.pelvitec.movie.player.mvp.ui.widget.player;

public class MediaPlayerManager {
}
