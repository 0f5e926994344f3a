/*
 * Plays a downloaded video from the local cache, locked in landscape and full screen. initWidget
 * reads the task key and DownloadData from the intent extras and asks the presenter's cache
 * service for the next completed episode. It then calls playerInit, which configures the
 * HVideoViewNew and, after a 300 ms delay, plays from the downloader's root path, seeking to the
 * stored watch position. The activity is the view's PlayerStatesListener: setStatus saves the
 * current position for the task, and most other callbacks do nothing. onDestroy releases the view,
 * sets it to null, and posts an event asking for portrait orientation.
 */
package com.pelvitec.movie.player.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.common.use.util.StringUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.pelmetia.movie.download.M3U8ParallelDloader;
import com.pelvitec.movie.common.base.HLWBaseActivity;
import com.pelvitec.movie.commonres.utils.CommonUtils;
import com.pelvitec.movie.commonservice.ad.bean.PVideoDetail;
import com.pelvitec.movie.commonservice.ad.bean.ResourceEntity;
import com.pelvitec.movie.commonservice.cache.bean.DownloadData;
import com.pelvitec.movie.commonservice.cache.entity.SessionUser;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonservice.operation.bean.PlayLog;
import com.pelvitec.movie.player.R;
import com.pelvitec.movie.player.di.component.DaggerLocalPlayerComponent;
import com.pelvitec.movie.player.mvp.contract.LocalPlayerContract;
import com.pelvitec.movie.player.mvp.model.VideoInfo;
import com.pelvitec.movie.player.mvp.presenter.LocalPlayerPresenter;
import com.pelvitec.movie.player.mvp.ui.widget.listener.PlayerStatesListener;
import com.pelvitec.movie.player.mvp.ui.widget.player.HVideoView;
import com.pelvitec.movie.player.mvp.ui.widget.player.HVideoViewNew;
import com.pelvitec.movie.player.mvp.uitls.ResolutionUtils;

import java.io.File;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import timber.log.Timber;

@Route(path = "/player/LocalPlayerActivity")
public class LocalPlayerActivity extends HLWBaseActivity<LocalPlayerPresenter> implements LocalPlayerContract.View, PlayerStatesListener {

    /**
     * Bound in initFindViewById and set to null in onDestroy, which is why the delayed playback,
     * setStatus and onNormalPause check it first.
     */
    HVideoViewNew hVideoView;

    private String m3u8TaskId;   //当前正在播放视频的taskid
    /**
     * Used only for tvCheckNext; when it is empty, the next-episode check is turned off.
     */
    private String nextM3u8TaskId;   //下一集的taskid

    /**
     * Taken from the extras; it supplies the URL, title, quality, rotation, type and starting
     * watch position.
     */
    private DownloadData data;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerLocalPlayerComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_local_player;
    }

    @Override
    protected void initTitleBarView() {
        mTitleBarView.hasNoTitle();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // The view must be found before playerInit configures it.
        initFindViewById();
        ArmsUtils.setFullScreen(this);
        ArmsUtils.hideNavKey(this);
        Bundle extras = getIntent().getExtras();
        m3u8TaskId = extras.getString("download_key");
        data = (DownloadData) extras.getSerializable("download_data");
        // The next episode is found by the video info id and this item's sort number.
        nextM3u8TaskId = mPresenter.mCacheService.getNextCompleteTaskId(data.getVideoInfoId(), data.getSortNum());
        playerInit();
    }

    @SuppressLint("SourceLockedOrientationActivity")
    public void playerInit() {
        // Forces landscape; onDestroy later posts a request for portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        hVideoView.setSeekMaxTime(HVideoView.SEEK_MAX_TIME);
        hVideoView.setLocalMode(true);
        hVideoView.onLocalModel();
        hVideoView.setStatusListener(this);
        hVideoView.setRotate(data.getRotate());
        // The next control is shown only for types that CommonUtils.isEpisode accepts.
        hVideoView.setNextVisible(CommonUtils.isEpisode(data.getType()));
        hVideoView.tvCheckNext(StringUtils.isNotEmpty(nextM3u8TaskId));
        VideoInfo videoInfo = new VideoInfo();
        videoInfo.setVideoType(data.getType());
        hVideoView.setVideoInfo(videoInfo);
        hVideoView.setIvLogo();
        // Playback starts 300 ms later, and the null check covers the activity being destroyed
        // within that window.
        new Handler().postDelayed(() -> {
            if (hVideoView == null) return;
            String title = data.getVideoTitle();
            File file = new File(M3U8ParallelDloader.with().getRootPath());
            Timber.tag("DDD").i("play cache:" + file.getAbsolutePath());
            // The resource is built from the downloaded quality, URL and size, and is played from
            // the downloader's root cache directory.
            hVideoView.setResourceAndPlay(ResolutionUtils.createSupportResource(data.getQuality(), data.getVideoUrl(), data.getDownloadSize()), title, file, false);
            // A negative stored position is clamped to 0; for example, -1 starts at 0, while
            // 125000 seeks to 125000.
            hVideoView.setSeekOnStart(data.getWatchSize() < 0 ? 0 : data.getWatchSize());
        }, 300);
    }


    @Subscriber(tag = "music_volume_changed")
    public void onVolumeChange(int mode){
        // Mode 0 passes true to toggleVolume, and any other mode passes false.
        hVideoView.toggleVolume(mode == 0);
    }

    @Override
    protected void onNormalPause() {
        super.onNormalPause();
        if (hVideoView != null) {
            hVideoView.onVideoPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        hVideoView.onVideoResume(false);
        hVideoView.hideAllWidget();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected boolean isUseBackgroundCheck() {
        return true;
    }

    @Override
    protected void onDestroy() {
        if (hVideoView != null) {
            hVideoView.release();
            hVideoView = null;
        }
        // Posted after the view is released, so others can return to portrait once this landscape
        // page closes.
        EventBus.getDefault().post("", "REQUEST_ORIENTATION_PORTRAIT");
        super.onDestroy();
    }

    @Override
    public void autoComplete() {

    }

    @Override
    public void setStatus(int status) {
        if (hVideoView == null) return;
        int currentPlayPosition = hVideoView.getCurrentPositionWhenPlaying();
        // A position of 0 is not saved, so a stored position is not overwritten by 0 before
        // playback has advanced.
        if (currentPlayPosition != 0) {
            mPresenter.mCacheService.setWatchSize(m3u8TaskId, currentPlayPosition);
        }
    }

    public boolean checkPlayerStateCanPlay() {
        return true;
    }

    @Override
    public void onReadyPlayClick() {

    }

    @Override
    public void onShareClick() {

    }

    @Override
    public void onErrorClick() {

    }

    @Override
    public void onCollectClick() {

    }

    @Override
    public void onBackClick(boolean isFull, boolean hasNext) {
        // The view's back button goes through the normal back handling, whatever isFull and
        // hasNext are.
        onBackPressed();
    }

    @Override
    public void onPrepared(int duration) {

    }

    @Override
    public boolean onCheckClarity(ResourceEntity item) {
        return false;
    }

    @Override
    public boolean isCanPlay() {
        return true;
    }

    @Override
    public boolean onCheckDoubleSpeed() {
        SessionUser member = SessionManager.getDefault().getSessionUser();
        // Double speed is allowed only for a logged-in user with that flag; otherwise the invite
        // dialog is shown and false is returned.
        if (member != null && member.isDoubleSpeedPlay()) {
            return true;
        }
        hVideoView.showPromotionShareDialog(getString(R.string.player_invite_friend_tips));
        return false;
    }

    @Override
    public void freeWatchVideo(String videoId) {

    }

    @Override
    public void onBuffingUpdate(int buffingPercent) {

    }

    @Override
    public String provideResource(int videoTagId) {
        // The tag id is ignored; every request gets the downloaded item's URL.
        return data.getVideoUrl();
    }

    @Override
    public String fetchVideoInfo() {
        return data.toString() ;
    }

    @Override
    public void onRefresh() {
        // Repeats playerInit's delayed load, again seeking to the watch size held in the
        // DownloadData from the extras.
        new Handler().postDelayed(() -> {
            if (hVideoView == null) return;
            String title = data.getVideoTitle();
            File file = new File(M3U8ParallelDloader.with().getRootPath());
            Timber.tag("DDD").i("play cache:" + file.getAbsolutePath());
            hVideoView.setResourceAndPlay(ResolutionUtils.createSupportResource(data.getQuality(), data.getVideoUrl(), data.getDownloadSize()), title, file, false);
            hVideoView.setSeekOnStart(data.getWatchSize() < 0 ? 0 : data.getWatchSize());
        }, 300);
    }

    @Override
    public void onOtherAdsCLick() {

    }

    @Override
    public void onAdsCLick() {

    }

    @Override
    public void onClickHeadAd() {

    }

    @Override
    public void buyVideo(int price) {

    }

    @Override
    public PlayLog getMyPlayLog() {
        // No play log is kept for local playback, so callers receive null.
        return null;
    }

    @Override
    public PVideoDetail getVideoMyDetail() {
        return null;
    }

    private void initFindViewById() {
        hVideoView = (HVideoViewNew) findViewById(R.id.h_video_view);
    }
}
