package com.pelvitec.movie.lvideo.mvp.model;

import com.pelvitec.movie.common.mvp.IPageView;
import com.pelvitec.movie.commonservice.content.bean.LVideoAddr;
import com.pelvitec.movie.commonservice.svideo.bean.ShortAuthorRep;

/**
 * A paged list of long videos that plays the current one: what BaseLVideoPresenter asks of its view.
 */
public interface IPageLVideoView extends IPageView {

    void showVideoPlay(LVideoAddr addr);

    void showLikeAction();

    void updateLikeState(boolean isLike, int plusSub);

    void updateNoticeState(ShortAuthorRep authorRep);

    void updateCommentCount(int count);

    void showNoticeAction();

    void playUrl(String url, int position);

    int getPlayPos();

    void updateShareCount(int count);

    /** Opens the current video in the simple full-screen player. */
    void goSimpleLVideo();
}
