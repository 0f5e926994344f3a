/*
 * Hosts a player fragment as a separate page, reached through the ARouter path, that can switch
 * between a portrait view and a full-screen landscape view. initWidget posts a "close_video"
 * EventBus event to stop other playback, passes the intent extras to a new fragment and tells
 * PlayerPageManager that the activity is in use. Orientation changes arrive either from
 * configuration changes or from the "player_activity_to_full" EventBus tag, and both go through
 * setOrientationMode, which toggles the system bars and resizes the fragment. Back first leaves
 * full screen; otherwise it closes the video, releases the global player unless a shared player
 * exists, and resets PlayerPageManager. Pause and resume are forwarded to the PlayerManager
 * singleton.
 */
package com.pelvitec.movie.player.mvp.ui.activity;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.common.use.util.StringUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DeviceUtils;
import com.pelvitec.movie.common.base.HLWBaseActivity;
import com.pelvitec.movie.commonservice.player.PlayerManager;
import com.pelvitec.movie.player.R;
import com.pelvitec.movie.player.di.component.DaggerDetailPlayerComponent;
import com.pelvitec.movie.player.mvp.contract.DetailPlayerContract;
import com.pelvitec.movie.player.mvp.presenter.DetailPlayerPresenter;
import com.pelvitec.movie.player.mvp.ui.fragment.HPlayerFragmentNew;
import com.pelvitec.movie.player.mvp.ui.playercontroller.page.PlayerPageManager;
import com.pelvitec.movie.player.mvp.uitls.PlayerShareUtils;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

@Route(path = "/player/DetailPlayerActivity")
public class DetailPlayerActivity extends HLWBaseActivity<DetailPlayerPresenter> implements DetailPlayerContract.View {

    /**
     * Created in initWidget; the orientation and back-press methods all dereference it, so they
     * depend on initWidget having run first.
     */
    private HPlayerFragmentNew playerFragment;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app component and this view, then injects this activity so
        // the presenter is available.
        DaggerDetailPlayerComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_detail_player;
    }

    @Override
    protected void initTitleBarView() {
        mTitleBarView.hasNoTitle();
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        //关闭其他视频播放
        EventBus.getDefault().post("", "close_video");

        // The intent extras are passed on as the fragment's arguments, with the flag added to the
        // same bundle before setArguments so the fragment receives it alongside them.
        Bundle data = getIntent().getExtras();
        data.putBoolean("args_video_is_activity", true);
        playerFragment = new HPlayerFragmentNew();
        playerFragment.setArguments(data);
        // Paired with notUseActivity and setPlayerStatus(0) in onBackPressed when the page is
        // closed.
        PlayerPageManager.getInstance().useActivity();
        // commitNow runs the transaction synchronously, so the fragment is attached as soon as
        // initWidget finishes.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, playerFragment)
                .commitNow();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //屏幕方向监听
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                setOrientationMode(false);
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                setOrientationMode(true);
                break;
        }
    }

    /**
     * 视频全屏
     *
     * @param toFull
     */
    @Subscriber(tag = "player_activity_to_full")
    public void fullToNormal(String toFull) {
        //主要用于点击视频该变视频的全屏状态
        if (StringUtils.equalsIgnoreCase(toFull, "true")) {
            // The match ignores case, so "true" or "TRUE" switch to full screen, and any other
            // string switches to normal mode.
            setOrientationMode(true);
        } else {
            setOrientationMode(false);
        }
    }

    /**
     * 屏幕的方向去设置
     *
     * @param isFull
     */
    public void setOrientationMode(boolean isFull) {
        // Full screen hides the status and navigation bars before resizing the fragment, and the
        // portrait branch restores them before shrinking it again.
        if (isFull) {
            //横屏的转换，全屏，隐藏导航键
            ArmsUtils.setFullScreen(this);
            ArmsUtils.hideNavKey(this);
            ImmersionBar.with(this).fullScreen(true).init();
            landscapeModel();
        } else {
            //清除竖屏的模式全屏，显示导航栏
            ArmsUtils.removeFullScreen(this);
            ArmsUtils.showNavKey(this);
            ImmersionBar.with(this).fullScreen(false).init();
            portraitModel();
        }
    }

    /**
     * 横屏
     */
    public void landscapeModel() {
        // In landscape the player takes the full screen width and height.
        playerFragment.updateLayoutSize(DeviceUtils.getScreenWidth(this), DeviceUtils.getScreenHeight(this));
        playerFragment.onFullSize();
        playerFragment.onViewDidDisappear();
        // No space is reserved for a status bar in full screen; the portrait branch uses
        // provideStatusHeight instead.
        playerFragment.showStatusView(0);
    }

    /**
     * 竖屏
     */
    public void portraitModel() {
        // Height follows a 16:9 ratio of the width, e.g. a width of 1080 gives 1080 * 9 / 16 =
        // 607.5.
        playerFragment.updateLayoutSize(DeviceUtils.getScreenWidth(this), DeviceUtils.getScreenWidth(this) * 9.0f / 16.0f);

        playerFragment.showStatusView(playerFragment.provideStatusHeight(this));

        playerFragment.onViewWillAppear();
        playerFragment.onNormalSize();
    }

    @Override
    public void onBackPressed() {
        // While full screen, back only returns to portrait, so a second back is needed to leave
        // the page.
        if (playerFragment.isFullScreen()) {
            playerFragment.back2Pori();
        } else {


            // The parent back handling runs first, and the fragment and player cleanup below still
            // runs in the same call.
            super.onBackPressed();
            playerFragment.onCloseVideo();

            //清除播放的信息
            if (!PlayerShareUtils.INSTANCE.hasSharePlayer()) {
                // The global player is kept alive while a shared player exists and is released
                // only when none does.
                PlayerManager.getInstance().onRelease();
            }
            PlayerPageManager.getInstance().notUseActivity();
            //重置播放状态
            PlayerPageManager.getInstance().setPlayerStatus(0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onNormalPause() {
        super.onNormalPause();
        // The base class's onNormalPause hook pauses the global player, and onResume resumes it.
        PlayerManager.getInstance().onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        PlayerManager.getInstance().onResume();
    }

    @Override
    protected boolean isUseBackgroundCheck() {
        return true;
    }
}
