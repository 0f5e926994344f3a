/*
 * Plays a single video URL in a player view built on HVideoPlayer, with optional looping, an
 * optional cover-image fade and loading animation, and a tall touch strip that drives the seek
 * bar. playUrl releases the shared PlayerManager player, registers a non-empty hash with
 * IpfsProxy, clears the play-record looper, then prepare configures the base player and start
 * re-applies the stored rotation before clicking the start icon. Player state callbacks toggle the
 * start button, cover and loading views and forward events to an optional LVideoActionCallBack.
 * Both completion paths go through onFinish, which restarts playback when looping or otherwise
 * reports to the callback. hasLoadingAnimation gates every cover and loading change, and
 * isFirstLoop limits the cover fade to the first playback.
 */
package com.pelvitec.movie.lvideo.mvp.view;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.common.use.util.StringUtils;
import com.danikula.videocache.api.IpfsProxy;
import com.danikula.videocache.proxy.ProxyCacheDefaultManager;
import com.jess.arms.http.imageloader.glide.GlideApp;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DeviceUtils;
import com.pelvitec.movie.commonres.image.HImageConfig;
import com.pelvitec.movie.commonres.utils.AnimationUtil;
import com.pelvitec.movie.commonsdk.utils.ToastUtils;
import com.pelvitec.movie.commonservice.dialog.service.AuditListener;
import com.pelvitec.movie.commonservice.lvideo.LVideoManager;
import com.pelvitec.movie.commonservice.player.PlayerManager;
import com.pelvitec.movie.lvideo.R;
import com.pelvitec.movie.lvideo.mvp.mgr.LVideoPlayerManager;
import com.pelvitec.movie.player.mvp.ui.widget.AuditNewView;
import com.pelvitec.movie.player.mvp.ui.widget.PlayerDialogFrameLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.HVideoPlayer;

import java.util.ArrayList;

/**
 * Created in code it loops by default; inflated from XML it does not loop until setLoopPlay(true)
 * is called.
 */
public class LVideoView extends HVideoPlayer {

    private ImageView imgStart;

    private ImageView mCoverImage;
    private View viewVideoLoading;
    private PlayerDialogFrameLayout playerDialogFrameLayout;
    public RelativeLayout layoutSeek;
    private LinearLayout llTimeContainer;

    private LVideoActionCallBack videoActionCallBack;
    /**
     * When true, onFinish restarts playback and changeUiToCompleteShow keeps the start button
     * hidden.
     */
    private boolean isLoopPlay;
    /**
     * When false, the loading and cover helpers return at once and onPrepared hides both views.
     */
    private boolean hasLoadingAnimation = false;
    /**
     * Prefix of getKey; prepare replaces it with the tag it is given, which playUrl builds from
     * its type.
     */
    private String playTypeTag = "LVideo";
    private boolean verticalScreen;
    /**
     * Stays true until the first completion, so only the first start of playback fades the cover
     * out.
     */
    private boolean isFirstLoop = true;
    /**
     * Last total passed to setProgressAndTime, used to turn a dragged percentage into a time
     * label.
     */
    private int totalTime;
    /**
     * Rotation last set through setRotate, re-applied by every start().
     */
    private int sRotate;

    public LVideoView(Context context) {
        super(context);
        isLoopPlay = true;
    }

    public LVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 初始化布局
     */
    @Override
    public int getLayoutId() {
        return R.layout.view_video_little;
    }

    /**
     * 初始化小窗口
     *
     * @param context 上下文
     */
    @Override
    protected void init(Context context) {
        super.init(context);
        // Runs after super.init so the base setup is done before views are looked up by id and the
        // base state is read.
        setStartEvent();
    }

    //初始化
    private void setStartEvent() {
        //重置显示类型
        GSYVideoType.setShowType(0);
        //设置手势缩放状态
        setTwoTouchScale(true);
        //初始化对象
        imgStart = findViewById(R.id.img_start);
        mCoverImage = findViewById(R.id.img_thumb);
        viewVideoLoading = findViewById(R.id.view_loading);
        playerDialogFrameLayout = findViewById(R.id.player_dialog_container);
        //初始化监听
        imgStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //开始播放
                start();
            }
        });
        //拖动进度时显示的时间
        llTimeContainer = findViewById(R.id.ll_lv_time_container);
        // Shows the thumbnail layout only before playback starts (-1 or normal) or after an error.
        if (mThumbImageViewLayout != null && (mCurrentState == -1
                || mCurrentState == CURRENT_STATE_NORMAL
                || mCurrentState == CURRENT_STATE_ERROR)) {
            mThumbImageViewLayout.setVisibility(VISIBLE);
        }
        //手势调节bar
        initViewSeek();
        // Must follow initViewSeek and the llTimeContainer lookup, since it edits the layout
        // params of both views.
        showNormalSeekUi(true);
    }

    @Override
    protected void resolveUIState(int state) {
        super.resolveUIState(state);
        // Each time the state becomes playing, the play-record looper flag is set back to true;
        // playUrl clears it before preparing.
        if (state == CURRENT_STATE_PLAYING) {
            GSYVideoManager.instance().playRecord().setLooper(true);
        }
    }

    @Override
    protected boolean backFromFull(Context context) {
        // Always reports false, so no back-from-full handling happens here.
        return false;
    }

    public void initViewSeek() {
        layoutSeek = findViewById(R.id.view_seek);
        layoutSeek.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Rect sea = new Rect();
                mProgressBar.getHitRect(sea);
                // Accepts touches up to 500 px above or below the progress bar's hit rect and
                // rewrites them onto the bar's vertical centre. x is taken relative to the bar's
                // left edge and clamped to [0, width]. For example, with left 40 and width 600, a
                // touch at x 700 gives 660, which is clamped to 600, the end of the bar.
                if (event.getY() >= sea.top - 500 && event.getY() <= sea.bottom + 500) {
                    float y = sea.top + (sea.height() / 2);
                    float x = event.getX() - sea.left;
                    if (x < 0) {
                        x = 0;
                    } else if (x > sea.width()) {
                        x = sea.width();
                    }
                    MotionEvent evt = MotionEvent.obtain(event.getDownTime(),
                            event.getEventTime(), event.getAction(), x, y, event.getMetaState());
                    return mProgressBar.onTouchEvent(evt);
                }
                // Touches outside the band are not consumed, so they fall through to the views
                // below.
                return false;
            }
        });
    }

    /**
     * Makes the strip 30dp tall with no bottom margin and 25dp bottom padding.
     */
    public void seekToBottom() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layoutSeek.getLayoutParams();
        params.height = ArmsUtils.dip2px(getContext(), 30);
        params.bottomMargin = ArmsUtils.dip2px(getContext(), 0);
        layoutSeek.setPadding(0, 0, 0, ArmsUtils.dip2px(getContext(), 25));
        layoutSeek.setLayoutParams(params);
    }

    //VideoAllCallBack 播放回掉
    @Override
    public void onPrepared() {
        super.onPrepared();
        //显示播放 loading
        if (hasLoadingAnimation) {
            mCoverImage.setVisibility(VISIBLE);
            viewVideoLoading.setVisibility(VISIBLE);
        } else {
            mCoverImage.setVisibility(GONE);
            viewVideoLoading.setVisibility(GONE);
        }
        if (LVideoPlayerManager.SHOW_FULL) {
            // A portrait video such as 720x1280 uses SCREEN_TYPE_FULL; landscape or square video
            // uses the default type.
            verticalScreen = getCurrentVideoHeight() > getCurrentVideoWidth();
            GSYVideoType.setShowType(verticalScreen ? GSYVideoType.SCREEN_TYPE_FULL : GSYVideoType.SCREEN_TYPE_DEFAULT);
            changeTextureViewShowType();
        }
    }

    //GSYBaseVideoPlayer
    @Override
    protected void changeUiToNormal() {
        //视频初始状态，播放前
        super.changeUiToNormal();
    }

    //开始缓冲显示
    @Override
    protected void changeUiToPlayingBufferingShow() {
        // Replaces the base buffering UI with this view's own loading animation only.
        showLoading();
    }

    @Override
    protected void changeUiToPreparingShow() {
    }

    @Override
    protected void changeUiToCompleteShow() {
        // With looping on, the button stays hidden because onFinish restarts playback at once.
        if (!isLoopPlay) {
            imgStart.setVisibility(VISIBLE);
        }
    }

    //双击摁下
    @Override
    protected void touchDoubleUp(MotionEvent e) {
        // A double tap is reported with its coordinates to the callback, and the base handling is
        // not called.
        if (videoActionCallBack != null) {
            videoActionCallBack.touchDoubleUp(e.getX(), e.getY());
        }
    }

    //暂停时显示播放按钮
    @Override
    protected void changeUiToPauseShow() {
        imgStart.setVisibility(VISIBLE);
    }

    //播放中
    @Override
    protected void changeUiToPlayingShow() {
        imgStart.setVisibility(GONE);
        // The cover fade runs before the loading view is hidden, so the video is revealed through
        // the fading cover.
        if (hasLoadingAnimation) {
            startPlayNowAnimation();
            hiddenLoading();
        }
        if (videoActionCallBack != null) {
            videoActionCallBack.onPlayNow();
        }
    }

    @Override
    protected void changeUiToError() {
        super.changeUiToError();
        setViewShowState(mThumbImageViewLayout, VISIBLE);
        ToastUtils.showShort(getContext().getString(R.string.error_play));
        if (videoActionCallBack != null) {
            videoActionCallBack.onPlayError();
        }
    }

    @Override
    protected void onClickUiToggle() {
        super.onClickUiToggle();
        // An error state of 403 is handed to the callback as a reload; any other state just starts
        // playback again.
        if (playErrorState == 403) {
            if (videoActionCallBack != null) {
                videoActionCallBack.onReloadAndPlay();
            }
        } else {
            start();
        }
    }

    private void startPlayNowAnimation() {
        // After the first completion the cover is hidden at once, without the fade.
        if (!isFirstLoop) {
            hiddenThumbImage();
            return;
        }
        // Fades the cover from alpha 1 to 0 over 500 ms. At the end, alpha goes back to 1 before
        // the cover is hidden, so a later showThumbImage shows it fully opaque.
        AnimationUtil.doActionListener(mCoverImage, "Alpha", 1f, 0f, 500, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mCoverImage.setAlpha(1);
                hiddenThumbImage();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    @Override
    public void onAutoCompletion() {//自动播放完成
        onFinish(true);
    }

    @Override
    public void onCompletion() {//播放完成
        onFinish(false);
    }

    /**
     * Order matters: base completion runs first, then the UI is reset, the proxy memory cache is
     * cleared and the first-loop flag is dropped. After that the cover is shown, and then playback
     * either restarts or the callback hears of the end; the callback is told only when not
     * looping.
     */
    private void onFinish(boolean isAuto) {
        if (isAuto) {
            super.onAutoCompletion();
        } else {
            super.onCompletion();
        }
        changeUiToNormal();
        ProxyCacheDefaultManager.getInstance().clearMemCache();
        isFirstLoop = false;
        showThumbImage();
        //循环播放
        if (isLoopPlay) {
            // Posting with no delay runs start() after the current completion handling has
            // returned, on the looper of the calling thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    start();
                }
            }, 0);
        } else {
            if (videoActionCallBack != null) {
                videoActionCallBack.onCompletion(isAuto);
            }
        }
    }

    @Override
    protected void changeUiToCompleteClear() {
    }

    //加载图片
    public void loadImage(String url) {
        // Puts the cover up first so the new image appears in a visible view.
        showThumbImage();
        final HImageConfig imgConfig = new HImageConfig(mContext);
        // The URL is rewritten by HImageConfig before the GIF check, and GIFs are loaded through
        // HImageConfig rather than the Glide call below.
        url = imgConfig.getImgUrl(url);
        if (imgConfig.isGif(url)) {
            imgConfig.loadGifImg(mCoverImage, url);
        } else {
            GlideApp.with(mContext)
                    .load(url)
                    .placeholder(R.mipmap.iv_player_img_default)
                    .error(R.mipmap.iv_player_img_default)
                    .fallback(R.mipmap.iv_player_img_default)
                    .into(new CustomViewTarget<ImageView, Drawable>(mCoverImage) {
                        @Override
                        protected void onResourceCleared(Drawable placeholder) {
                        }

                        @Override
                        public void onLoadFailed(final Drawable errorDrawable) {
                        }

                        @Override
                        public void onResourceReady(final Drawable resource, Transition<? super Drawable> transition) {
                            Bitmap bit = ((BitmapDrawable) resource).getBitmap();
                            // Under SHOW_FULL a portrait image such as 1080x1920 is
                            // centre-cropped; landscape or square images are fit inside the view.
                            if (LVideoPlayerManager.SHOW_FULL) {
                                mCoverImage.setScaleType(bit.getWidth() < bit.getHeight() ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);
                            }
                            mCoverImage.setImageDrawable(resource);
                        }
                    });
        }
    }

    public String getKey() {
        // For example, tag "2", position 0 and play tag "LVIDEO" give "2LVideoView0LVIDEO".
        return playTypeTag + "LVideoView" + mPlayPosition + mPlayTag;
    }

    //旋转播放
    @Override
    public void setRotate(int rotate) {
        super.setRotate(rotate);
        // Stored so each start() can pass the same rotation again.
        sRotate = rotate;
    }

    //播放
    public void start() {
        setRotate(sRotate);
        clickStartIcon();
    }

    //播放路径
    public void playUrl(int type, String url, String movieHash) {
        // Releases the player held by PlayerManager before preparing this one; the hash is only
        // registered when non-empty.
        PlayerManager.getInstance().onRelease();
        //不显示流量提醒
        setNeedShowWifiTip(false);
        if (StringUtils.isNotEmpty(movieHash)) {
            IpfsProxy.getInstance().addMovie(movieHash, url);
        }
        GSYVideoManager.instance().playRecord().setLooper(false);
        // The numeric type becomes the tag that getKey uses as its prefix.
        prepare(String.valueOf(type), url);
        start();
    }

    //准备播放
    public void prepare(String tag, String url) {
        playTypeTag = tag;
        setPlayTag("LVIDEO");
        // Sets the URL with caching on and an empty title; the flags below turn off auto-rotation,
        // landscape and full-screen locks, the full-screen animation, release on audio focus loss
        // and the touch widget.
        setUp(url, true, "");
        //设置旋转
        setRotateViewAuto(false);
        setLockLand(false);
        setNeedLockFull(false);
        setShowFullAnimation(false);
        setReleaseWhenLossAudio(false);
        //单触
        setIsTouchWiget(false);
    }

    @Override
    protected void setProgressAndTime(int progress, int secProgress, int currentTime, int totalTime) {
        super.setProgressAndTime(progress, secProgress, currentTime, totalTime);
        // Kept for onProgressChanged, which has no total of its own.
        this.totalTime = totalTime;
        mProgressBar.setProgress(progress);
    }

    //滚动
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        super.onStartTrackingTouch(seekBar);
        llTimeContainer.setVisibility(VISIBLE);
        // Playback pauses while dragging and onStopTrackingTouch resumes it, so these calls come
        // in pairs.
        onVideoPause();
        if (videoActionCallBack != null) {
            videoActionCallBack.startTrackingTouch();
        }
    }

    //更新播放时间
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        super.onProgressChanged(seekBar, progress, fromUser);
        if (fromUser) {
            // Progress is read as a percentage of the total; for example, 25 with a total of
            // 200000 gives 50000 for the time label. Only changes made by the user update the
            // label.
            mCurrentTimeTextView.setText(CommonUtil.stringForTime(progress * totalTime / 100));
        }
    }

    //停止滚动
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        super.onStopTrackingTouch(seekBar);
        llTimeContainer.setVisibility(GONE);
        // Resumes with false passed as the seek flag.
        onVideoResume(false);
        if (videoActionCallBack != null) {
            videoActionCallBack.stopTrackingTouch();
        }
    }

    //调整进度条位置
    public void setProgressBarLocal() {
        // Only outside full-screen play is the strip raised to a 50dp bottom margin.
        if (!LVideoManager.getInstance().isFullScreenPlay()) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layoutSeek.getLayoutParams();
            params.bottomMargin = ArmsUtils.dip2px(getContext(), 50);
            layoutSeek.setLayoutParams(params);
        }
    }

    //显示加载动画
    private void showLoading() {
        if (!hasLoadingAnimation) {
            return;
        }
        viewVideoLoading.setVisibility(VISIBLE);
        Animation circleAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.scale_loading);
        viewVideoLoading.startAnimation(circleAnimation);
    }

    //隐藏加载动画
    public void hiddenLoading() {
        if (!hasLoadingAnimation) {
            return;
        }
        // The animation is cleared before the view becomes INVISIBLE, which keeps its layout
        // space.
        viewVideoLoading.clearAnimation();
        viewVideoLoading.setVisibility(INVISIBLE);
    }

    //显示封面图
    public void showThumbImage() {
        if (!hasLoadingAnimation) {
            return;
        }
        // Posting queues the change on the view's message queue, so shows and hides take effect in
        // the order they were called.
        LVideoView.this.post(new Runnable() {
            @Override
            public void run() {
                mCoverImage.setVisibility(VISIBLE);
            }
        });
    }

    //隐藏封面图
    public void hiddenThumbImage() {
        if (!hasLoadingAnimation) {
            return;
        }
        LVideoView.this.post(new Runnable() {
            @Override
            public void run() {
                mCoverImage.setVisibility(GONE);
            }
        });
    }

    @Override
    public void showPlayingBufferTimeout() {
        super.showPlayingBufferTimeout();
        if (videoActionCallBack != null) {
            videoActionCallBack.showCatonChangeLine();
        }
    }

    /**
     * Hides the player widgets and shows an AuditNewView in the dialog container. Its data is
     * forwarded to the given listener, and its dismiss closes the container; a tap outside also
     * cancels it.
     */
    public void reviewReasonView(Activity activity, int type, AuditListener auditListener) {
        hideAllWidget();
        AuditNewView view = new AuditNewView(activity, type);
        view.setRightOnClickListener(new AuditListener() {
            @Override
            public void getAuditData(ArrayList data) {
                auditListener.getAuditData(data);
            }

            @Override
            public void onSelectChanged(boolean isAllSelect) {
            }

            @Override
            public void dismiss() {
                playerDialogFrameLayout.dismissView();
            }
        });
        playerDialogFrameLayout.addContentView(view);
        playerDialogFrameLayout.setCanceledOnTouchOutside(true);
        playerDialogFrameLayout.showFull().show();
    }

    @Override
    public void onPlayErrorInfo(int code, String msg) {
        super.onPlayErrorInfo(code, msg);
    }

    /**
     * Restarts the same media from where it was: the current position is read before the reset and
     * then used as the seek-on-start point.
     */
    public void onChangePlay() {
        //记录播放进度
        int position = getCurrentPositionWhenPlaying();
        //重置播放器
        onVideoReset();
        setSeekOnStart(position);
        //开始播放
        startPlayLogic();
    }

    public void setHasLoadingAnimation(boolean hasLoadingAnimation) {
        this.hasLoadingAnimation = hasLoadingAnimation;
    }

    public void setLoopPlay(boolean isPlay) {
        // Keeps the local flag and the play-record looper in step.
        isLoopPlay = isPlay;
        GSYVideoManager.instance().playRecord().setLooper(isPlay);
    }

    public void setVideoActionCallBack(LVideoActionCallBack callBack) {
        videoActionCallBack = callBack;
    }

    public boolean isFirstLoop() {
        return isFirstLoop;
    }

    public String getOriginUrl() {
        return mOriginUrl;
    }

    public void showNormalSeekUi(boolean falg) {
        if (falg) {
            normalSeekUi();
        } else {
            simpleSeekUi();
        }
    }

    /**
     * Seek strip 24dp and time labels 96dp from the bottom, keeping the labels 72dp above the
     * strip.
     */
    private void simpleSeekUi() {
        RelativeLayout.LayoutParams seekParams = (RelativeLayout.LayoutParams) layoutSeek.getLayoutParams();
        seekParams.setMargins(0, 0, 0, (int) DeviceUtils.dpToPixel(getContext(), 24));
        layoutSeek.setLayoutParams(seekParams);

        RelativeLayout.LayoutParams timeParams = (RelativeLayout.LayoutParams) llTimeContainer.getLayoutParams();
        timeParams.setMargins(0, 0, 0, (int) DeviceUtils.dpToPixel(getContext(), 96));
        llTimeContainer.setLayoutParams(timeParams);
    }

    private void normalSeekUi() {
        RelativeLayout.LayoutParams seekParams = (RelativeLayout.LayoutParams) layoutSeek.getLayoutParams();
        // Outside full-screen play the strip sits 50dp and the labels 122dp from the bottom; in
        // full-screen play they sit at 0 and 72dp. In both cases the 72dp gap is kept.
        if (!LVideoManager.getInstance().isFullScreenPlay()) {
            seekParams.setMargins(0, 0, 0, (int) DeviceUtils.dpToPixel(getContext(), 50));
        } else {
            seekParams.setMargins(0, 0, 0, 0);
        }
        layoutSeek.setLayoutParams(seekParams);

        RelativeLayout.LayoutParams timeParams = (RelativeLayout.LayoutParams) llTimeContainer.getLayoutParams();
        if (!LVideoManager.getInstance().isFullScreenPlay()) {
            timeParams.setMargins(0, 0, 0, (int) DeviceUtils.dpToPixel(getContext(), 122));
        } else {
            timeParams.setMargins(0, 0, 0, (int) DeviceUtils.dpToPixel(getContext(), 72));
        }
        llTimeContainer.setLayoutParams(timeParams);
    }

    public void setSeekListener() {
        // Only starts the base progress timer.
        startProgressTimer();
    }

    public boolean isPlaying() {
        // Preparing and buffering count as playing as well as the playing state.
        return mCurrentState == CURRENT_STATE_PLAYING ||
                mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START ||
                mCurrentState == CURRENT_STATE_PREPAREING;
    }

    @Override
    protected void touchSurfaceMove(float deltaX, float deltaY, float y) {
        if (videoActionCallBack == null) {
            return;
        }
        int[] location = new int[2];
        mProgressBar.getLocationOnScreen(location);
        int videoScreenY = location[1];
        // Fires touchMove only when the drag moved more than 150 px on either axis and the finger
        // is more than 300 px above the progress bar's on-screen top. For example, with the bar at
        // 1800 and deltaY 200, y 1400 fires and y 1600 does not.
        if (Math.abs(deltaX) > 150 || Math.abs(deltaY) > 150) {
            if (y < videoScreenY - 300) {
                videoActionCallBack.touchMove();
            }
        }
    }

    /**
     * Events passed to the host; every call site checks for a null callback first, so none of
     * these are required.
     */
    public interface LVideoActionCallBack {
        void startTrackingTouch();

        void stopTrackingTouch();

        void onPlayNow();

        void onCompletion(boolean isAuto);

        void showCatonChangeLine();

        void onPlayError();

        void onReloadAndPlay();

        void touchDoubleUp(float x, float y);

        void touchMove();
    }

}
