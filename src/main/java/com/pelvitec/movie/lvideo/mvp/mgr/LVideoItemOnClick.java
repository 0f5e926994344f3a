package com.pelvitec.movie.lvideo.mvp.mgr;

import com.pelvitec.movie.commonservice.content.bean.LVideoPage;
import com.pelvitec.movie.lvideo.mvp.ui.widget.LVideoPageView;

/**
 * What a page of the video list hands to its presenter when the user acts on the video shown.
 */
public interface LVideoItemOnClick {
    /** A like (or a double tap, which only likes and never unlikes when ignoreUnlike is set). */
    void onLike(LVideoPage lVideoPage, boolean ignoreUnlike);

    void onNotice(LVideoPage lVideoPage);

    void onShare(LVideoPage lVideoPage, LVideoPageView videoPageView);

    /** The video stalls: offer the other lines. */
    void showCationUserLine(LVideoPage lVideoPage, LVideoPageView videoPageView);

    /** The play address has expired: fetch it again and play. */
    void onReloadAdrAndPlay(LVideoPage lVideoPage);

    void onUserInfo(LVideoPage lVideoPage);

    void onVip(LVideoPage lVideoPage);

    void onComment(LVideoPage lVideoPage);

    void onCompletion(LVideoPage lVideoPage);
}
