/*
 * Full-screen page that plays one long video in LongVideoView. initWidget hides the system bars
 * and registers a callback whose back action finishes the activity. Through the contract view, the
 * presenter calls playVideo to start looped playback of a URL and playInfo to set the title.
 * Resume and pause are forwarded to the view, and onDestroy resets and then releases it.
 */
package com.pelvitec.movie.player.mvp.ui.activity;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.common.use.util.StringUtils;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.common.base.HLWBaseActivity;
import com.pelvitec.movie.player.R;
import com.pelvitec.movie.player.di.component.DaggerLongVideoDetailPlayerComponent;
import com.pelvitec.movie.player.mvp.contract.LongVideoDetailPlayerContract;
import com.pelvitec.movie.player.mvp.presenter.LongVideoDetailPlayerPresenter;
import com.pelvitec.movie.player.mvp.ui.widget.player.LongVideoView;

@Route(path = "/player/LongVideoDetailPlayerActivity")
public class LongVideoDetailPlayerActivity extends HLWBaseActivity<LongVideoDetailPlayerPresenter> implements LongVideoDetailPlayerContract.View {

    /**
     * Bound in initFindViewById, and used by every lifecycle method after that.
     */
    LongVideoView lvVideoView;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerLongVideoDetailPlayerComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_long_video_detail_player;
    }

    @Override
    protected void initTitleBarView() {
        mTitleBarView.hasNoTitle();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        initFindViewById();
        lvVideoView.setVideoPlaySpeedType(2);
        // Hides both the status bar and the navigation bar.
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).init();
        lvVideoView.setLongVideoActionCallBack(new LongVideoView.LongVideoActionCallBack() {
            @Override
            public void onBackClick() {
                // The view's back button closes the page directly.
                finish();
            }

            @Override
            public void showReviewCtl(boolean isHideAll) {

            }
        });
    }

    @Override
    public void playVideo(String videoTitle, int resourceCount, String playUrl, int videoType) {
        // Looping is turned on before the URL is played; resourceCount is not used.
        lvVideoView.setLoopPlay(true);
        lvVideoView.playUrl(videoType, videoTitle, playUrl);
    }

    @Override
    public void playInfo(String videoInfo) {
        // The incoming text goes through StringUtils.emptyString before it becomes the title.
        lvVideoView.setTitle(StringUtils.emptyString(videoInfo));
    }

    @Override
    protected void onResume() {
        super.onResume();
        lvVideoView.onVideoResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        lvVideoView.onVideoPause();
    }

    public void releasePlayer() {
        lvVideoView.onVideoReset();
        lvVideoView.release();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The parent's onDestroy runs first; the view is then reset and released, in that order.
        releasePlayer();
    }

    private void initFindViewById() {
        lvVideoView = (LongVideoView) findViewById(R.id.lv_video_view);
    }

}
