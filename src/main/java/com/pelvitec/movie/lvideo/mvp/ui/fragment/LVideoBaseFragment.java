/*
 * Base of the full-screen short-video tabs. It inflates fragment_lvideo_detai, then hands the
 * pull-to-refresh list, adapter and presenter to an LVideoPageManager that runs paging and
 * playback. Each IPageLVideoView callback is forwarded to that manager, as are outer calls to
 * select a page, show the current position or pause the video. Lifecycle hooks keep the player in
 * step with the page, except that while a shared player exists pausing is skipped and resuming
 * goes through resumeVideoPage.
 */
package com.pelvitec.movie.lvideo.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.mvp.IPresenter;
import com.pelvitec.movie.common.base.HLWBasePageFragment;
import com.pelvitec.movie.common.base.HLWBasePagePresenter;
import com.pelvitec.movie.commonservice.content.bean.LVideoAddr;
import com.pelvitec.movie.commonservice.svideo.bean.ShortAuthorRep;
import com.pelvitec.movie.lvideo.R;
import com.pelvitec.movie.lvideo.mvp.mgr.LVideoPageManager;
import com.pelvitec.movie.lvideo.mvp.model.IPageLVideoView;
import com.pelvitec.movie.lvideo.mvp.model.data.ShortPlayerShareUtils;
import com.pelvitec.movie.lvideo.mvp.presenter.BaseLVideoPresenter;

/**
 * A tab of full-screen short videos, one a page, played through an LVideoPageManager in the way
 * LVideoDetaiFragment plays its list.
 */
public abstract class LVideoBaseFragment<P extends IPresenter> extends HLWBasePageFragment<P>
        implements IPageLVideoView {

    /**
     * Null until initRecyclerView. Methods that check it may be called earlier; the unchecked
     * forwarding callbacks need it to exist.
     */
    protected LVideoPageManager mLVideoPageManager;

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_lvideo_detai, container, false);
    }

    @Override
    protected void initRecyclerView() {
        // The presenter is cast to BaseLVideoPresenter, so every subclass's presenter must extend
        // it or this throws ClassCastException.
        mLVideoPageManager = new LVideoPageManager(getContext(), ptrRecyclerView, mAdapter, (BaseLVideoPresenter) mPresenter);
        mLVideoPageManager.initPageView();
    }

    /** Pulls the list again from its first page. */
    public void doRefresh() {
        // Only an HLWBasePagePresenter can refresh; for any other presenter this does nothing.
        if (mPresenter instanceof HLWBasePagePresenter) {
            ((HLWBasePagePresenter) mPresenter).onRefresh();
        }
    }

    /** Stops and releases the video of this tab, as when the tab is left. */
    public void onVideoDestroy() {
        if (mLVideoPageManager != null) {
            mLVideoPageManager.onPause();
        }
    }

    public void selectPos(int pos) {
        if (mLVideoPageManager != null) {
            mLVideoPageManager.pageSelected(pos);
        }
    }

    public void showCurrentPosition() {
        if (mLVideoPageManager != null) {
            mLVideoPageManager.showCurrentPosition();
        }
    }

    @Override
    public void updateLikeState(boolean isLike, int plusSub) {
        mLVideoPageManager.updateLikeState(isLike, plusSub);
    }

    @Override
    public void updateCommentCount(int count) {
        mLVideoPageManager.updateCommentCount(count);
    }

    @Override
    public void updateShareCount(int count) {
        mLVideoPageManager.updateShareCount(count);
    }

    @Override
    public void updateNoticeState(ShortAuthorRep authorRep) {
        mLVideoPageManager.updateNoticeState(authorRep);
    }

    @Override
    public void showNoticeAction() {
        mLVideoPageManager.showNoticeAction();
    }

    @Override
    public void showLikeAction() {
        mLVideoPageManager.showLikeAction();
    }

    @Override
    public void showVideoPlay(LVideoAddr addr) {
        mLVideoPageManager.showVideoPlay(addr);
    }

    @Override
    public int getPlayPos() {
        // Returns 0 before the manager exists, so early callers see the first page.
        return mLVideoPageManager == null ? 0 : mLVideoPageManager.getPlayPos();
    }

    @Override
    public void playUrl(String url, int position) {
        mLVideoPageManager.playVideo(url, position);
    }

    @Override
    public void goSimpleLVideo() {
        if (mLVideoPageManager != null) {
            mLVideoPageManager.goSimpleVideo();
        }
    }

    @Override
    public void onPageResume() {
        super.onPageResume();
        // Resume can arrive before initRecyclerView has built the manager.
        if (mLVideoPageManager == null) return;
        // When ShortPlayerShareUtils reports a shared player, the page resumes through
        // resumeVideoPage instead of a plain onResume.
        if (ShortPlayerShareUtils.INSTANCE.hasSharePlayer()) {
            mLVideoPageManager.resumeVideoPage();
        } else {
            mLVideoPageManager.onResume();
        }
    }

    @Override
    public void onPagePause() {
        super.onPagePause();
        // While a shared player exists, the video is not paused here. The matching resume above
        // then goes through resumeVideoPage.
        if (!ShortPlayerShareUtils.INSTANCE.hasSharePlayer() && mLVideoPageManager != null) {
            mLVideoPageManager.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mLVideoPageManager != null) {
            mLVideoPageManager.onDestroy();
        }
    }
}
