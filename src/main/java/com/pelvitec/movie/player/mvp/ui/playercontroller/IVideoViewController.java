/*
 * PlayerPageManager drives the player fragment only through this interface. For landscape it
 * passes the screen width and height to updateLayoutSize, then calls onFullSize. For portrait it
 * passes the width and width*9/16, then calls onNormalSize.
 */
package com.pelvitec.movie.player.mvp.ui.playercontroller;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.pelvitec.movie.commonservice.player.bean.AddressInfoq;

/**
 * What the page manager asks of the player fragment: its views, its size states and the video to
 * play.
 */
public interface IVideoViewController {
    Fragment provideFragment();

    View provideTargetView();

    View provideClose();

    View provideVipBtn();

    View provideNoVipClose();

    View providePause();

    View provideContent();

    int provideStatusHeight(Context context);

    int getCurrentStatusHeight();

    /**
     * PlayerPageManager passes 0 in full screen and provideStatusHeight in portrait.
     */
    void showStatusView(int height);

    boolean isNoVip();

    boolean isVertical();

    boolean isLockLand();

    void setLockLand(boolean lockCurScreen);

    boolean isCanReSize();

    boolean lockChangeSize();

    void lockProgressChange(boolean isChangeProgress);

    void resetUI();

    void onStartPlay(AddressInfoq info);

    void onCloseVideo();

    void onNormalSize();

    /**
     * doMiniSize passes null, so implementations must accept a missing callback.
     */
    void onMiniSize(AnimEndCallBack callBack);

    void onFullSize();

    void onViewNormal();

    void updateLayoutSize(float width, float height);

    /**
     * A single-ratio variant, alongside the width-and-height form.
     */
    void updateLayoutSize(float percent);

    void onViewWillAppear();

    void onViewDidAppear();

    void onViewWillDisappear();

    void onViewDidDisappear();
}
