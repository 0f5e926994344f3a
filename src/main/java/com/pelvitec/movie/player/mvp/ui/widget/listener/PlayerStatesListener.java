package com.pelvitec.movie.player.mvp.ui.widget.listener;

import com.pelvitec.movie.commonservice.ad.bean.PVideoDetail;
import com.pelvitec.movie.commonservice.ad.bean.ResourceEntity;
import com.pelvitec.movie.commonservice.operation.bean.PlayLog;

/**
 * What the player views report to their host (fragment or activity) and ask of it.
 */
public interface PlayerStatesListener {
    void setStatus(int state);

    void onClickHeadAd();

    void onAdsCLick();

    void onOtherAdsCLick();

    void onCollectClick();

    void onReadyPlayClick();

    void onShareClick();

    void buyVideo(int videoId);

    void freeWatchVideo(String freeUrl);

    void autoComplete();

    void onPrepared(int duration);

    void onErrorClick();

    void onBackClick(boolean isFullScreen, boolean isLockLand);

    void onBuffingUpdate(int percent);

    void onRefresh();

    boolean onCheckDoubleSpeed();

    boolean onCheckClarity(ResourceEntity item);

    boolean isCanPlay();

    String provideResource(int type);

    String fetchVideoInfo();

    PlayLog getMyPlayLog();

    PVideoDetail getVideoMyDetail();

    /**
     * The position (ms) to resume from; hosts without a history start at 0.
     */
    default int fetchLastPlayHistory() {
        return 0;
    }
}
