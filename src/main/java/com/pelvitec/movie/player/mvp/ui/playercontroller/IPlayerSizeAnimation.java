package com.pelvitec.movie.player.mvp.ui.playercontroller;

import android.view.View;

/**
 * Animates the player between its normal size and the small window in the corner.
 */
public interface IPlayerSizeAnimation {
    void miniSize(View container, View element, AnimEndCallBack callBack);

    void miniSizeToNormal(float height, float width, View container, View element, AnimEndCallBack callBack);

    boolean isStartAnim();
}
