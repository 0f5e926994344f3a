/*
 * Contract for a media controller UI: bind a player and an anchor view, enable it, show it with an
 * optional timeout, or hide it.
 */
package com.elroro.star.plugins.player.ijk;

import android.view.View;
import android.widget.MediaController;

public interface IMediaController {
    void setMediaPlayer(MediaController.MediaPlayerControl player);

    void setAnchorView(View view);

    void setEnabled(boolean enabled);

    boolean isShowing();

    void show(int timeout);

    void show();

    void hide();
}
