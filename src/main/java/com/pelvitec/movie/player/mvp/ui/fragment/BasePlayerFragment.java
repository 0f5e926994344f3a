/*
 * Hosts a video player inside a fragment and moves it between mini, normal and full-screen layouts
 * when a controller calls it. initWidget binds the inflated layout's views and lets the subclass
 * build the player through initPlayer. It then wires clicks that either rotate the screen through
 * OrientationUtils or post EventBus tags such as "normal_to_full" and "close_video" for other
 * screens to handle. The fields sizeType, layoutWidth and layoutHeight carry the current layout
 * between updateLayoutSize, onNormalSize and onMiniSize, so a repeated size request skips its
 * animation. Subclasses supply the bottom panel layout and react when the player is prepared, and
 * onDestroy releases the player and the orientation listener.
 */
package com.pelvitec.movie.player.mvp.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.common.use.delayclick.HOnClickListener;
import com.common.use.util.NetworkUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.utils.DeviceUtils;
import com.pelvitec.movie.common.base.HLWBaseFragment;
import com.pelvitec.movie.common.utils.StartActivityUtils;
import com.pelvitec.movie.commonservice.ad.bean.PVideoAddr;
import com.pelvitec.movie.commonservice.ad.bean.ResourceEntity;
import com.pelvitec.movie.commonservice.player.bean.AddressInfoq;
import com.pelvitec.movie.player.R;
import com.pelvitec.movie.player.mvp.model.VideoInfo;
import com.pelvitec.movie.player.mvp.ui.playercontroller.AnimEndCallBack;
import com.pelvitec.movie.player.mvp.ui.playercontroller.IPlayerSizeAnimation;
import com.pelvitec.movie.player.mvp.ui.playercontroller.IVideoViewController;
import com.pelvitec.movie.player.mvp.ui.playercontroller.PlayerSizeAnimationImpl;
import com.pelvitec.movie.player.mvp.ui.widget.listener.PlayerStatesListener;
import com.pelvitec.movie.player.mvp.ui.widget.player.HVideoView;
import com.pelvitec.movie.player.mvp.ui.widget.player.HVideoViewNew;
import com.pelvitec.movie.player.mvp.uitls.PlayerShareUtils;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public abstract class BasePlayerFragment<P extends IPresenter> extends HLWBaseFragment<P> implements IVideoViewController, PlayerStatesListener {

    /**
     * Panel below the player that receives the subclass bottom layout; it is both the target and
     * the content view, hidden in mini and full size and shown again in normal size.
     */
    public LinearLayout llPlayerBottom;

    protected View bottomView;
    /**
     * Expected to be assigned by the subclass in initPlayer, since initWidget uses it right after
     * that call; it becomes null after onDestroy or after onCloseVideo with a shared player, and
     * methods without a null check assume it is still set.
     */
    public
    HVideoViewNew hVideoView;
    /**
     * Chooses how full-screen and back actions are handled: locally by rotation or activity back
     * when true, or by posting EventBus tags for the hosting screen when false.
     */
    protected boolean playerIsActivity;
    RelativeLayout llCardView;
    View videoContainer, videoElement, controlLayer0, controlLayer1, tvToVip;
    ProgressBar progressBar;
    ImageView ivPlay, ivClose;
    public TextView titleLabel0;
    int playType = 0;
    int videoId;
    /**
     * Layout state: 0 after an explicit updateLayoutSize, 1 after onNormalSize, 3 after
     * onMiniSize; the size methods compare against it to avoid replaying an animation.
     */
    int sizeType = 0;
    OrientationUtils orientationUtils;
    protected boolean isOpenComment;
    protected int videoCommentId;

    /**
     * Last size passed to updateLayoutSize, used as the target when animating from mini back to
     * normal.
     */
    float layoutHeight = 0, layoutWidth = 0;
    IPlayerSizeAnimation playerSizeAnimation;
    /**
     * Zero means not computed yet; provideStatusHeight fills it once and returns the cached value
     * afterwards.
     */
    int statusHeight = 0;
    View vStatus;

    @Override
    public boolean isNoVip() {
        return hVideoView.isNoVip();
    }

    @Override
    public View provideTargetView() {
        return llPlayerBottom;
    }

    @Override
    public View provideClose() {
        return ivClose;
    }

    @Override
    public View provideVipBtn() {
        return tvToVip;
    }

    @Override
    public View provideNoVipClose() {
        return this.findViewById(R.id.close_btn_1);
    }

    @Override
    public View providePause() {
        return ivPlay;
    }

    @Override
    public View provideContent() {
        return llPlayerBottom;
    }

    @Override
    public int provideStatusHeight(Context context) {
        // Takes the taller of 26dp and the system status bar; for example, at density 3 a 72px bar
        // loses to 78px, so 78 is cached.
        if (statusHeight == 0) {
            float needHeight = DeviceUtils.dpToPixel(context, 26);
            float maxHeight = DeviceUtils.getStatuBarHeight(context);
            statusHeight = (int) ((needHeight) > maxHeight ? needHeight : maxHeight);
        }
        return statusHeight;
    }

    @Override
    public int getCurrentStatusHeight() {
        // Measured height, so this reads 0 until the view has gone through a layout pass.
        return vStatus.getMeasuredHeight();
    }

    @Override
    public void setLockLand(boolean lockCurScreen) {
        if (hVideoView != null) {
            hVideoView.lockTouchLogic();
        }
    }

    protected boolean isUILoadFinish = false;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_base_player, container, false);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // Views must be bound before initPlayer so the subclass can use them, and OrientationUtils
        // must be created after initPlayer because it needs the player instance.
        initFindViewById();
        initPlayer();
        playerSizeAnimation = new PlayerSizeAnimationImpl(getActivity());
        orientationUtils = new OrientationUtils(getActivity(), hVideoView);
        hVideoView.getFullscreenButton()
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Four outcomes: in an activity, vertical mode posts
                        // "player_activity_to_full" and horizontal rotates; in a fragment,
                        // vertical posts "normal_to_full" and horizontal rotates.
                        if (playerIsActivity) {
                            if (hVideoView.getVerticalScreen()) {
                                // 推上去的大屏
                                EventBus.getDefault().post("true", "player_activity_to_full");
                            } else {
                                // 旋转成全屏
                                orientationUtils.resolveByClick();
                            }
                        } else {
                            if (hVideoView.getVerticalScreen()) {
                                EventBus.getDefault().post("", "normal_to_full");
                            } else {
                                // 旋转成全屏
                                orientationUtils.resolveByClick();
                            }
                        }
                    }
                });
        ivPlay.setOnClickListener(v -> {
            hVideoView.clickStartIcon();
        });
        hVideoView.setStatusListener(this);
        // View.inflate with a non-null root attaches the subclass layout into llPlayerBottom and
        // returns that root, so bottomView refers to the panel itself.
        bottomView = View.inflate(getContext(), initBottomView(), llPlayerBottom);
        hVideoView.setGSYVideoProgressListener(new GSYVideoProgressListener() {
            @Override
            public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                // Progress callbacks can still arrive after the player reference was cleared by
                // onCloseVideo or onDestroy.
                if (hVideoView == null) return;
                progressBar.setProgress(progress);
            }
        });
        tvToVip.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                StartActivityUtils.userPromotion();
            }
        });
        hVideoView.setSeekMaxTime(HVideoView.SEEK_MAX_TIME);
        ivClose.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Both close buttons post the same tag; close_btn_1 is the one returned by
                // provideNoVipClose for the non-VIP control layer.
                EventBus.getDefault().post("close_video_btn", "close_video");
            }
        });
        this.findViewById(R.id.close_btn_1).setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                EventBus.getDefault().post("close_video_btn", "close_video");
            }
        });
    }


    @Override
    protected boolean useLoadingView() {
        return false;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public void setStatus(int state) {
        // The player may report state before initWidget has bound the views.
        if (ivPlay == null) {
            return;
        }
        // 2: playing
        if (state == 2) {
            ivPlay.setSelected(true);
        } else {
            ivPlay.setSelected(false);
        }
    }

    @Override
    public void onBackClick(boolean isLand, boolean lockCurScreen) {
        // While the screen is locked, back is ignored entirely.
        if (lockCurScreen) return;
        if (playerIsActivity) {
            if (isLand) {
                orientationUtils.resolveByClick();
            } else {
                getActivity().onBackPressed();
            }
        } else {
            // In a fragment, back from landscape asks for normal size and back from portrait asks
            // for the mini size, both through EventBus.
            if (isLand) {
                EventBus.getDefault().post("", "full_to_normal");
            } else {
                EventBus.getDefault().post("", "mini_size");
            }
        }
    }

    @Override
    public void onPrepared(int parent) {
        onPlayerPrepared(parent);
    }

    @Override
    public boolean isLockLand() {
        // With no player, report the screen as locked so callers do not act on it.
        if (hVideoView == null) return true;
        return hVideoView.isLockLand();
    }

    public abstract void onPlayerPrepared(int parent);

    public abstract void initPlayer();

    @Override
    public boolean isVertical() {
        return hVideoView.getVerticalScreen();
    }

    @Override
    public void onNormalSize() {
        // Animates from mini to the size last stored by updateLayoutSize, and tells the player
        // about normal size only after the animation ends.
        if (sizeType != 1) {
            playerSizeAnimation.miniSizeToNormal(layoutHeight, layoutWidth, videoContainer, videoElement, () -> {
                if (hVideoView != null) hVideoView.onNormalSize();
            });
            sizeType = 1;
        }
        // Also leaves full screen if the player is still marked full-screen, then lets the
        // subclass restore its portrait listener.
        if (hVideoView != null && hVideoView.isIfCurrentIsFullscreen()) {
            hVideoView.setIfCurrentIsFullscreen(false);
            hVideoView.quiteFullScreen();
            setPortraitScreenListener();
        }
        llPlayerBottom.setVisibility(View.VISIBLE);
    }

    @Override
    public void onMiniSize(AnimEndCallBack callBack) {
        // Only the first mini request animates and picks the control layer by VIP status; a
        // repeated request still calls the callback at once so a waiting caller is never left
        // hanging.
        if (sizeType != 3) {
            hVideoView.onMiniSize();
            playerSizeAnimation.miniSize(videoContainer, videoElement, callBack);
            sizeType = 3;
            llPlayerBottom.setVisibility(View.GONE);
            if (hVideoView.isNoVip()) {
                controlLayer0.setVisibility(View.GONE);
                controlLayer1.setVisibility(View.VISIBLE);
            } else {
                controlLayer0.setVisibility(View.VISIBLE);
                controlLayer1.setVisibility(View.GONE);
            }
        } else {
            if (callBack != null) callBack.onAnimEnd();
        }
    }

    protected void noVip() {
        controlLayer0.setVisibility(View.GONE);
        controlLayer1.setVisibility(View.VISIBLE);
    }


    @Override
    public String provideResource(int type) {
        return "";
    }

    @Override
    public void onCloseVideo() {
        // While a shared player is set, only the reference is dropped and release() is not called.
        // Afterwards hVideoView is null, and only the null-checked methods tolerate that; the main
        // screen closes the video on its destroy, after this fragment's onDestroy has released it.
        if (PlayerShareUtils.INSTANCE.getMPlayer() != null) {
            hVideoView = null;
        } else if (hVideoView != null) {
            hVideoView.release();
        }
    }

    @Override
    public void onViewNormal() {
        // Forces the land flag to 1 when it is 0 before backToProtVideo, then clears the player's
        // full-screen state.
        if (hVideoView.isIfCurrentIsFullscreen()) {
            if (orientationUtils.getIsLand() == 0) {
                orientationUtils.setIsLand(1);
            }
            orientationUtils.backToProtVideo();
            hVideoView.setIfCurrentIsFullscreen(false);
            hVideoView.quiteFullScreen();
            setPortraitScreenListener();
        }
    }

    @Override
    public void onFullSize() {
        hVideoView.setIfCurrentIsFullscreen(true);
        hVideoView.onFullScreen();
        llPlayerBottom.setVisibility(View.GONE);
    }

    public void setPortraitScreenListener() {
    }

    @Override
    public void onStartPlay(AddressInfoq info) {
        // The same vod id keeps the current progress; a new id resets the mini progress bar to 0
        // and records the new id and play type.
        if (videoId != info.getVodId()) {
            progressBar.setProgress(0);
            videoId = info.getVodId();
            playType = info.getPlayType();
        }
    }

    public void setVideoResources(PVideoAddr pVideoAddr, String title) {
        // The quality labels from the string array are handed to the address object to build the
        // resource list the player plays.
        List<ResourceEntity> resources = pVideoAddr.getVideoRes(getResources().getStringArray(R.array.video_quality));
        hVideoView.setResourceAndPlay(resources, title);
        titleLabel0.setText(title);
        // In mini size, a newly set video shows the regular control layer instead of the non-VIP
        // one.
        if (sizeType == 3) {
            controlLayer0.setVisibility(View.VISIBLE);
            controlLayer1.setVisibility(View.GONE);
        }
    }

    public void setVideoInfo(VideoInfo vi) {
        hVideoView.setVideoInfo(vi);
    }

    public VideoInfo getVideoInfo() {
        return hVideoView.getVideoInfo();
    }

    public void setAdsUrl(String url) {
        hVideoView.setAdsUrl(url);
    }

    public void setOtherAdsUrl(String url, long time) {
        hVideoView.setOtherAdsUrl(url, time);
    }

    @Override
    public void updateLayoutSize(float width, float height) {
        layoutHeight = height;
        layoutWidth = width;
        // Full only when the requested height equals the screen height and the player is in
        // vertical mode; then both views match their parent instead of taking a fixed height.
        boolean isFull = height == DeviceUtils.getScreenHeight(videoContainer.getContext()) && hVideoView.getVerticalScreen();
        LinearLayout.LayoutParams clp = (LinearLayout.LayoutParams) videoContainer.getLayoutParams();
        clp.height = isFull ? ViewGroup.LayoutParams.MATCH_PARENT : (int) height;
        clp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        videoContainer.setLayoutParams(clp);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) videoElement.getLayoutParams();
        lp.height = isFull ? ViewGroup.LayoutParams.MATCH_PARENT : (int) height;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        videoElement.setLayoutParams(lp);

        // Hides both mini control layers and resets sizeType to 0, so the next onNormalSize or
        // onMiniSize runs its animation.
        controlLayer0.setVisibility(View.GONE);
        controlLayer1.setVisibility(View.GONE);
        sizeType = 0;
    }

    @Override
    public void updateLayoutSize(float percent) {
        videoElement.getHeight();
        float width = videoElement.getWidth();
        // Width is interpolated between 125dp and the current width: at 1080px and density 3,
        // 125dp is 375px, so percent 0.5 gives 705*0.5+375 = 727.5 and a 16:9 height of 409;
        // percent 1 keeps the width unchanged.
        float mMinWidth = width - DeviceUtils.dpToPixel(getContext(), 125);
        float distanceY = mMinWidth * percent;
        if (percent != 1) {
            width = distanceY + DeviceUtils.dpToPixel(getContext(), 125);
        }
        // The base is the current width, not a stored one, so each call scales from wherever the
        // previous call left the view.
        LinearLayout.LayoutParams clp = (LinearLayout.LayoutParams) videoContainer.getLayoutParams();
        clp.width = (int) width;
        clp.height = (int) (width / 16 * 9);
        videoContainer.setLayoutParams(clp);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) videoElement.getLayoutParams();
        lp.height = clp.height;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        videoElement.setLayoutParams(lp);
    }

    public Fragment provideFragment() {
        return this;
    }

    public abstract int initBottomView();

    @Override
    public void onViewWillAppear() {
        // Shows the status spacer and hides the mini progress bar; onViewDidDisappear shows the
        // bar again unless the player is full-screen.
        vStatus.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showStatusView(int height) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) vStatus.getLayoutParams();
        lp.height = height;
        vStatus.setLayoutParams(lp);
    }

    @Override
    public void onViewWillDisappear() {
        Activity activity = getActivity();
        // The orientation request is posted to the UI thread of the host activity.
        activity.runOnUiThread(() -> activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT));
    }

    @Override
    public void onViewDidAppear() {

    }

    @Override
    public void onViewDidDisappear() {
        if (hVideoView != null && !hVideoView.isIfCurrentIsFullscreen()) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }


    @Subscriber(tag = "net_on_disconnected")
    public void noNetWork(NetworkUtils.NetworkType networkType) {

    }

    @Subscriber(tag = "net_on_connected")
    public void onNetWork(NetworkUtils.NetworkType networkType) {

    }

    @Subscriber(tag = "music_volume_changed")
    public void onVolumeChange(int isCw) {
        // A value of 0 is passed on as true and any other value as false.
        hVideoView.toggleVolume(isCw == 0);
    }


    /**
     * Resets to portrait: a 1080px-wide screen gives a height of 1080*9/16 = 607.5, cast to 607;
     * updateLayoutSize sets sizeType to 0 first so the following onNormalSize runs its animation.
     */
    public void portraitModel() { // 竖屏
        float width = DeviceUtils.getScreenWidth(getContext());
        float height = DeviceUtils.getScreenWidth(getContext()) * 9 / 16f;
        updateLayoutSize(width, height);
        showStatusView(provideStatusHeight(getContext()));
        onViewWillAppear();
        onNormalSize();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player's onDestroy runs before release, and the reference is cleared so later
        // null-checked calls skip it.
        if (hVideoView != null) {
            hVideoView.onDestroy();
            hVideoView.release();
            hVideoView = null;
        }
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }


    /**
     * The casts assume these ids in fragment_base_player have exactly these view types.
     */
    private void initFindViewById() {
        videoContainer = findViewById(R.id.video_container);
        videoElement = findViewById(R.id.video_element);
        controlLayer0 = findViewById(R.id.control_layer_0);
        controlLayer1 = findViewById(R.id.control_layer_1);
        tvToVip = findViewById(R.id.tv_jump_vip);
        progressBar = (ProgressBar) findViewById(R.id.sb_mini_progress);
        ivPlay = (ImageView) findViewById(R.id.pause_play_btn_0);
        ivClose = (ImageView) findViewById(R.id.close_btn_0);
        titleLabel0 = (TextView) findViewById(R.id.title_label_0);
        vStatus = findViewById(R.id.v_status);
        llPlayerBottom = (LinearLayout) findViewById(R.id.ll_player_bottom);
        llCardView = (RelativeLayout) findViewById(R.id.rl_rl_player);
    }


}
