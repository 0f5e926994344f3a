package com.pelvitec.movie.player.mvp.ui.playercontroller.page;

import com.pelvitec.movie.commonservice.player.bean.AddressInfoq;

/**
 * The player on the main screen: status 0 closed, 1 normal, 2 full screen, 3 small window.
 */
public interface IPlayerPageManager {
    int getPlayerStatus();

    IPlayerPageManager setPlayerStatus(int status);

    void fromMiniToNormal(AddressInfoq addressInfo);

    boolean isTouch();

    boolean isCanReSize();

    boolean isLockLand();

    boolean isVertical();

    void landscapeModel();

    void portraitModel();

    void onBackPressed();

    void closeVideo();
}
