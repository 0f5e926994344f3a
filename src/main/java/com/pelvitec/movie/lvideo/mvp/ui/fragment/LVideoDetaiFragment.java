/*
 * Hosts a paged list of videos and passes nearly every view-contract call on to an
 * LVideoPageManager. The manager is built in initRecyclerView from the base page's recycler view,
 * adapter and presenter, so calls that forward to it need that step to have run first. Pause and
 * resume take one of two paths depending on whether ShortPlayerShareUtils reports a shared player.
 * A two-finger touch switches to simple video mode, and this can happen at most once per page
 * resume.
 */
package com.pelvitec.movie.lvideo.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.common.base.HLWBasePageFragment;
import com.pelvitec.movie.commonres.loading.Gloading;
import com.pelvitec.movie.commonres.loading.LVLoadingAdapter;
import com.pelvitec.movie.commonservice.content.bean.LVideoAddr;
import com.pelvitec.movie.commonservice.svideo.bean.ShortAuthorRep;
import com.pelvitec.movie.lvideo.R;
import com.pelvitec.movie.lvideo.di.component.DaggerLVideoDetaiComponent;
import com.pelvitec.movie.lvideo.mvp.contract.LVideoDetaiContract;
import com.pelvitec.movie.lvideo.mvp.mgr.LVideoPageManager;
import com.pelvitec.movie.lvideo.mvp.model.data.ShortPlayerShareUtils;
import com.pelvitec.movie.lvideo.mvp.presenter.BaseLVideoPresenter;
import com.pelvitec.movie.lvideo.mvp.presenter.LVideoDetaiPresenter;

/**
 * description 小视频 Fragment
 */
public class LVideoDetaiFragment extends HLWBasePageFragment<LVideoDetaiPresenter> implements LVideoDetaiContract.View {
    /**
     * Assigned only in initRecyclerView. updateLikeState, getPlayPos, playUrl, onRelease and the
     * other forwarding methods use it without a null check, so they must not run before
     * initRecyclerView. The pause, resume and showCurrentPosition paths do check it for null.
     */
    private LVideoPageManager mLVideoPageManager;
    /**
     * Set by onVideoTouchEvent when it triggers simple video mode and cleared in onPageResume.
     * Until then, later touches are ignored, so goSimpleVideo runs once per resume through touch.
     * goSimpleLVideo does not set this flag.
     */
    private boolean isGoSimpleVideo = false;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app component with this fragment as the view, then
        // injects the presenter.
        DaggerLVideoDetaiComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_lvideo_detai, container, false);
    }

    @Override
    public void initWidget() {
        super.initWidget();
    }

    @Override
    protected void initLoadingStatusViewIfNeed() {
        // The holder is created only once and wraps rootView. Its retry action calls onLoadRetry.
        if (mGloadingHolder == null) {
            mGloadingHolder = Gloading.from(new LVLoadingAdapter())
                    .wrap(rootView)
                    .withRetry(new Runnable() {
                        @Override
                        public void run() {
                            onLoadRetry();
                        }
                    });
        }
    }

    @Override
    protected void initRecyclerView() {
        // The cast requires the injected LVideoDetaiPresenter to be a BaseLVideoPresenter;
        // otherwise it throws ClassCastException here.
        mLVideoPageManager = new LVideoPageManager(getContext(), ptrRecyclerView, mAdapter, (BaseLVideoPresenter) mPresenter);
        mLVideoPageManager.initPageView();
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
    public void selectPos(int pos) {
        mLVideoPageManager.pageSelected(pos);
    }

    @Override
    public void onBack() {
        getActivity().onBackPressed();
    }

    @Override
    public void setData(@Nullable Object data) {
    }

    @Override
    protected boolean isUseBackgroundCheck() {
        // Returning true opts this page into the base class's background check.
        return true;
    }

    @Override
    public void showCurrentPosition() {
        if (mLVideoPageManager != null) {
            mLVideoPageManager.showCurrentPosition();
        }
    }

    @Override
    public int getPlayPos() {
        // Has no null guard, so it requires initRecyclerView to have run.
        return mLVideoPageManager.getPlayPos();
    }

    @Override
    public void onPagePause() {
        super.onPagePause();
    }

    @Override
    protected void onBackgroundPause() {
        // On a background pause only the current page view's videoIsPlay flag is set; the
        // manager's onPause is not called.
        super.onBackgroundPause();
        if (mLVideoPageManager != null) {
            if (mLVideoPageManager.mCurLVideoPageView != null) {
                mLVideoPageManager.mCurLVideoPageView.videoIsPlay = true;
            }
        }
    }

    @Override
    protected void onNormalPause() {
        super.onNormalPause();
        // While a shared player exists, nothing is paused. Otherwise the current page view is
        // flagged and the manager is paused.
        if (ShortPlayerShareUtils.INSTANCE.hasSharePlayer()) {
            //共享播放器存在时不暂停
        } else {
            if (mLVideoPageManager != null) {
                if (mLVideoPageManager.mCurLVideoPageView != null) {
                    mLVideoPageManager.mCurLVideoPageView.videoIsPlay = true;
                }
                mLVideoPageManager.onPause();
            }
        }

    }

    @Override
    public void onPageResume() {
        super.onPageResume();
        isGoSimpleVideo = false;
        // With a shared player the manager resumes through resumeVideoPage; without one it uses
        // its plain onResume.
        if (ShortPlayerShareUtils.INSTANCE.hasSharePlayer()) {
            if (mLVideoPageManager != null) {
                mLVideoPageManager.resumeVideoPage();
            }
        } else {
            if (mLVideoPageManager != null) {
                mLVideoPageManager.onResume();
            }
        }
    }

    @Override
    public void playUrl(String url, int position) {
        mLVideoPageManager.playVideo(url, position);
    }

    @Override
    public void goSimpleLVideo() {
        mLVideoPageManager.goSimpleVideo();
    }

    public void onVideoTouchEvent(MotionEvent event) {
        if (isGoSimpleVideo) return;
        // Only exactly two pointers trigger the switch. One or three fingers do nothing.
        if (event.getPointerCount() == 2) {
            isGoSimpleVideo = true;
            mLVideoPageManager.goSimpleVideo();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the page manager after the base class's own onDestroy.
        onRelease();
    }

    public void onRelease() {
        mLVideoPageManager.onDestroy();
    }
}
