/*
 * Builds one full-screen long-video page: it inflates a fixed layout, binds its child views, hosts
 * a player view from LVideoPlayerManager inside flLvVideo, and turns taps and player events into
 * calls on an LVideoPageOnClick callback. The visibleUIState flag, set by the lifecycle methods,
 * decides whether addPlayer puts the player view into the layout and whether playVideo sets the
 * url itself or hands the view back to the manager. Player callbacks drive the thumbnail fade, the
 * loading spinner, the seek-time panels and double-tap hearts. The setters fill in author, counts,
 * tags, ads, price and paywall state, and the like and follow effects are chained ObjectAnimator
 * sets.
 */
package com.pelvitec.movie.lvideo.mvp.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.common.use.delayclick.HOnClickListener;
import com.common.use.util.StringUtils;
import com.flyco.roundview.RoundFrameLayout;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DeviceUtils;
import com.pelvitec.movie.commonres.image.HImageConfig;
import com.pelvitec.movie.commonres.utils.MoneyUnitUtils;
import com.pelvitec.movie.commonres.utils.TextStyleUtils;
import com.pelvitec.movie.commonres.widget.tag.TagView;
import com.pelvitec.movie.commonsdk.utils.Utils;
import com.pelvitec.movie.commonservice.ad.bean.PBootADs;
import com.pelvitec.movie.commonservice.cache.entity.ISessionUser;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonservice.content.bean.LVideoPage;
import com.pelvitec.movie.commonservice.lvideo.LVideoManager;
import com.pelvitec.movie.commonservice.svideo.bean.ShortAuthorRep;
import com.pelvitec.movie.commonservice.utils.MoneyUtils;
import com.pelvitec.movie.lvideo.R;
import com.pelvitec.movie.lvideo.mvp.mgr.LVideoPlayerManager;
import com.pelvitec.movie.lvideo.mvp.view.LVideoView;
import com.pelvitec.movie.player.mvp.ui.widget.CatonUserLineView;
import com.pelvitec.movie.player.mvp.uitls.AnimationUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.simple.eventbus.EventBus;

/**
 * 自定义视频View，
 * 包括video、bottom、top
 */
public class LVideoPageView extends FrameLayout implements LVidePageLifecycle {

    // 播放的url
    private String mCurVideoUrl;
    // video地址
    private String mIpfsAddr;
    /**
     * Loop flag passed to the player on every playVideo call; it is stored so the one-argument
     * playVideo and onResume replay with the same setting.
     */
    private boolean isLooper;
    /**
     * True while displayRelationAction's follow animation runs; displayReleationNoAction does
     * nothing while it is set, and scaleHide clears it when the last step ends.
     */
    boolean playNoticeAction;
    /**
     * Whether the page is on screen; when false, addPlayer only records the player, and playVideo
     * hands it to the manager instead of setting the url.
     */
    boolean visibleUIState = true;

    //<editor-fold desc="views">
    FrameLayout flLvVideo;
    CircleImageView imgHead;
    LinearLayout layoutNotice;
    ImageView imgNotice;
    ImageView imgLike;
    TextView textLike;
    ImageView imgComment;
    TextView textCommnet;
    ImageView imgShare;
    TextView textShare;

    ImageView ivLvReport;
    TextView tvLvReport;

    RelativeLayout layoutOperate;
    TextView textName;
    ImageView ivUserSign;
    TextView textDesc;
    TextView textFull, textLen, tvPayMent;
    LinearLayout layoutTextFull, layoutFull;
    LinearLayout mLlPayment;
    TagView viewTag;
    LinearLayout layoutInfo;
    public RelativeLayout rlVideo;
    View viewLoading;
    ImageView imgThumb;
    ImageView ivSvip;
    RelativeLayout layoutBottom, layoutError;


    RoundFrameLayout rflAd;
    ShortVideoActivityView svaAd;

    //</editor-fold>

    private boolean hideOperate;
    /**
     * Created on the thread that builds the view; used to time removal of the top tip, and passed
     * to LVChangeUserNetLine when the line changes.
     */
    private Handler viewHandler = new Handler();
    /**
     * Raw list passed together with viewHandler to LVChangeUserNetLine; this class only hands it
     * over.
     */
    private List viewRunnableQueue = new ArrayList();
    /**
     * The url exactly as given to setImgThumb, before hImageConfig.getImgUrl rewrites it for
     * loading.
     */
    String thumbImgUrl;
    /**
     * Shared image helper used for thumbnail urls and GIF loading; the avatar uses its own
     * instance.
     */
    HImageConfig hImageConfig;
    private LVideoPageOnClick mLVideoPageOnClick;
    public LVideoView mLVideoView;
    public boolean videoIsPlay = false;

    LinearLayout topTipContainer;
    LinearLayout bottomTipContainer;
    TextView tvTitle;



    /**
     * Code-only constructor; runs the same setup as the XML one.
     */
    public LVideoPageView(@NonNull Context context) {
        super(context);
        initView();
    }


    /**
     * XML constructor; the view is usable right after initView returns.
     */
    public LVideoPageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Order matters here: the layout is inflated into this view first, then the fields are bound,
     * and only then are listeners attached, because every listener dereferences a bound field.
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_little_page, this, true);
        initFindViewById();
        onClick();
        hImageConfig = new HImageConfig(getContext());
        // When play is not full screen, layoutBottom gets 50dp of bottom padding; in full-screen
        // play it keeps its XML padding.
        if (!LVideoManager.getInstance().isFullScreenPlay()) {
            layoutBottom.setPadding(0, 0, 0, ArmsUtils.dip2px(getContext(), 50));
        }

        // A single tap reports onLike(false), which the callback can tell apart from the
        // double-tap path, which reports onLike(true).
        imgLike.setOnClickListener(new HOnClickListener(1000) { //1000 毫秒
            @Override
            public void onMultiClick(View v) {
                if (mLVideoPageOnClick != null) {
                    mLVideoPageOnClick.onLike(false);
                }
            }
        });

        imgShare.setOnClickListener(new HOnClickListener(1000) { //1000 毫秒
            @Override
            public void onMultiClick(View v) {
                if (mLVideoPageOnClick != null) {
                    mLVideoPageOnClick.onShare();
                }
            }
        });

        // Report uses the default-constructed HOnClickListener instead of the 1000 ms one passed
        // for like and share.
        ivLvReport.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mLVideoPageOnClick != null) {
                    mLVideoPageOnClick.onReport();
                }
            }
        });

        // Heart images added to this layout scale up to 2x and rise 150px; with clipping off, this
        // layout does not cut them to their bounds.
        setClipChildren(false);

        layoutBottom.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only an ACTION_DOWN inside the heart window that a double tap opens, and only
                // while operations are not hidden, adds a heart and consumes the event; anything
                // else returns false so the event goes on.
                if (event.getAction() == MotionEvent.ACTION_DOWN && enableTouchHeart && !hideOperate) {
                    float x = event.getX();
                    float y = event.getY();
                    // Dropping the pending close message first makes each tap extend the window:
                    // after a double tap at 0 ms the window ends at 500 ms, and a tap at 400 ms
                    // moves the end to 900 ms.
                    timeHandler.removeCallbacksAndMessages(null);
                    addHeartView(x, y);
                    timeHandler.sendEmptyMessageDelayed(1, 500);
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * 添加播放器视频
     */
    public void addPlayerView() {

        // mLVideoView is created at most once per page here, and when flLvVideo already has a
        // child, layout, spinner and callback setup are all skipped, so the callback set earlier
        // stays in force.
        int count = flLvVideo.getChildCount();//有时可能播放器没销毁只是换了个surface而已，所以这边判断一下，
        if (mLVideoView == null) {
            mLVideoView = LVideoPlayerManager.getInstance().createLVideoView(getContext());
        }
        if (count > 0) return;

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        flLvVideo.addView(mLVideoView, params);
        // The spinner appears as soon as the player is attached and stays until the player reports
        // onPlayNow.
        showLoading();

        // Any change to this callback must also be made in addPlayer(LVideoView), which registers
        // an identical set.
        mLVideoView.setVideoActionCallBack(new LVideoView.LVideoActionCallBack() {
            @Override
            public void onPlayNow() {
                //隐藏缩略图
                startPlayNowAnimation();
                //隐藏loading
                hiddenLoading();
            }

            // Called when a seek drag starts; showBottom(false) hides the info panel, the operate
            // panel and any text ad while dragging.
            @Override
            public void startTrackingTouch() {
                //显示进度跟时间
                showBottom(false);
            }

            @Override
            public void stopTrackingTouch() {
                //隐藏进度跟时间
                showBottom(true);
            }

            @Override
            public void touchMove() {

            }

            // A double tap draws a heart at the tap point, opens the 500 ms window in which single
            // taps on layoutBottom add more hearts, and reports a double-tap like; none of this
            // happens while operations are hidden.
            @Override
            public void touchDoubleUp(float x, float y) {
                if (hideOperate) {
                    return;
                }
                addHeartView(x, y);
                enableTouchHeart = true;
                timeHandler.sendEmptyMessageDelayed(1, 500);
                if (mLVideoPageOnClick != null) {
                    mLVideoPageOnClick.onLike(true);
                }
            }

            // The callback hears about every completion first; on error the thumbnail is made
            // visible again over the player.
            @Override
            public void onCompletion(boolean isError) {
                if (mLVideoPageOnClick != null) {
                    mLVideoPageOnClick.onCompletion(isError);
                }
                if (isError) {
                    imgThumb.setVisibility(VISIBLE);
                }
            }

            @Override
            public void showCatonChangeLine() {
                showCatonChangeUserLine();
            }

            @Override
            public void onPlayError() {
                if (mLVideoPageOnClick != null) {
                    mLVideoPageOnClick.onPlayError();
                }
            }

            @Override
            public void onReloadAndPlay() {
                if (mLVideoPageOnClick != null) {
                    mLVideoPageOnClick.onReloadAndPlay();
                }
            }
        });
    }

    /**
     * Always asks the manager for a new player view, even if this page already holds one.
     */
    public void addPlayer() {
        LVideoView videoView = LVideoPlayerManager.getInstance().createLVideoView(getContext());
        addPlayer(videoView);
    }

    /**
     * The reference is kept even when the page is hidden, so playVideo can later pass it to the
     * manager; this overload does not check flLvVideo for an existing child, so callers such as
     * onResume remove the old player first.
     */
    public void addPlayer(LVideoView videoView) {
        mLVideoView = videoView;
        if (!visibleUIState) {
            return;
        }

        // Fills flLvVideo and shows the spinner, like addPlayerView.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        flLvVideo.addView(mLVideoView, params);
        showLoading();

        mLVideoView.setVideoActionCallBack(new LVideoView.LVideoActionCallBack() {
            @Override
            public void onPlayNow() {
                //隐藏缩略图
                startPlayNowAnimation();
                //隐藏loading
                hiddenLoading();
            }

            @Override
            public void startTrackingTouch() {
                //显示进度跟时间
                showBottom(false);
            }

            @Override
            public void stopTrackingTouch() {
                //隐藏进度跟时间
                showBottom(true);
            }


            @Override
            public void touchMove() {

            }

            @Override
            public void touchDoubleUp(float x, float y) {
                if (hideOperate) {
                    return;
                }
                addHeartView(x, y);
                enableTouchHeart = true;
                timeHandler.sendEmptyMessageDelayed(1, 500);
                if (mLVideoPageOnClick != null) {
                    mLVideoPageOnClick.onLike(true);
                }
            }

            @Override
            public void onCompletion(boolean isError) {
                if (mLVideoPageOnClick != null) {
                    mLVideoPageOnClick.onCompletion(isError);
                }
                if (isError) {
                    imgThumb.setVisibility(VISIBLE);
                }
            }

            @Override
            public void showCatonChangeLine() {
                showCatonChangeUserLine();
            }

            @Override
            public void onPlayError() {
                if (mLVideoPageOnClick != null) {
                    mLVideoPageOnClick.onPlayError();
                }
            }

            @Override
            public void onReloadAndPlay() {
                if (mLVideoPageOnClick != null) {
                    mLVideoPageOnClick.onReloadAndPlay();
                }
            }
        });
    }

    /**
     * 显示卡顿切换线路tip
     */
    private void showCatonChangeUserLine() {
        // Only one stall tip is shown at a time; a new one replaces any tip already in the
        // container.
        bottomTipContainer.removeAllViews();
        CatonUserLineView catonUserLineView = new CatonUserLineView(getContext());
        bottomTipContainer.addView(catonUserLineView);
        // Both buttons clear the tip; only the change-line button forwards to the callback.
        catonUserLineView.setOnClickCallback(new CatonUserLineView.IOnClickCallback() {
            @Override
            public void changeUserLine() {
                bottomTipContainer.removeAllViews();
                if (mLVideoPageOnClick != null) {
                    mLVideoPageOnClick.showCatonUserLine();
                }
            }

            @Override
            public void close() {
                bottomTipContainer.removeAllViews();
            }
        });
    }


    /**
     * 切换线路
     *
     * @param line
     */
    public void changeUserLine(int line) {
        // The line-change helper gets this page, the shared handler and the queue, and then the
        // player is told to switch playback through onChangePlay; mLVideoView must already be set.
        new LVChangeUserNetLine(line, this, viewHandler, viewRunnableQueue).changeLine();
        mLVideoView.onChangePlay();
    }


    /**
     * A null view is ignored and leaves any current tip as it is; otherwise the old tip is
     * replaced, and its pending removal is cancelled so an earlier timer cannot remove the new tip
     * early.
     */
    public void showTopTip(View view, final long timeMillis) {
        if (view == null) {
            return;
        }
        topTipContainer.removeAllViews();
        // Alpha is reset in case an earlier tip left the container faded.
        topTipContainer.setAlpha(1f);
        viewHandler.removeCallbacks(topTipShowRunnable);

        topTipContainer.addView(view);
        //顶部tip显示从顶部 到自己的类型。（300毫秒动画时间）
        Animation animation = AnimationUtil.moveTop2Self(300);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (viewHandler != null) {
                    viewHandler.postDelayed(topTipShowRunnable, timeMillis);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        topTipContainer.startAnimation(animation);
    }


    //<editor-fold desc="view/data">
    public void showVideoAd(boolean isShow) {
        // Records whether the video ad is shown; visibility of rflAd follows directly.
        isAd = isShow;
        rflAd.setVisibility(isShow ? VISIBLE : GONE);
    }

    /**
     * Set by showVideoAd.
     */
    private boolean isAd = false;
    /**
     * When true, showBottom also shows or hides the text ad together with the info panel.
     */
    private boolean isTextAd = false;

    /**
     * Only wires the click; the passed ad is captured for startAds, and showVideoAd controls
     * whether the frame is visible.
     */
    public void setVideoAd(PBootADs pBootADs) {
        rflAd.setOnClickListener(new HOnClickListener(1000) {
            @Override
            public void onMultiClick(View v) {
                startAds(pBootADs);
            }
        });
    }

    /**
     * For target types 21 and 22, and for type 3 when MoneyUtils.getRealMoney of the target value
     * gives 27, the page releases its player before the ad is posted; every ad, whatever its type,
     * is then posted on EventBus with tag click_boot_ads.
     */
    public void startAds(PBootADs pBootADs) {
        switch (pBootADs.getTargetType()) {
            case 21:
            case 22:
                onPageDestroy();
                break;
            case 3:
                int type = MoneyUtils.getRealMoney(pBootADs.getTargetValue());
                if (type == 27) {
                    onPageDestroy();
                }
                break;
        }
        //跳转的类型
        EventBus.getDefault().post(pBootADs, "click_boot_ads");

    }

    public void setAdTitle(String secondTitle) {
        // The title goes through StringUtils.emptyString before it is shown.
        tvTitle.setText(StringUtils.emptyString(secondTitle));
    }


    /**
     * Default tip duration is 3000 ms after the slide-in.
     */
    public void showTopTip(View view) {
        showTopTip(view, 3000);
    }

    /**
     * 设置svip级别
     *
     * @param svipLevel 0 无，1 vip，2 svip，3 ssvip
     */
    public void setSvipIcon(int svipLevel) {
        // Level 0 hides the badge but keeps its space; levels outside 0 to 3 leave the badge as it
        // was.
        switch (svipLevel) {
            case 0:
                ivSvip.setVisibility(INVISIBLE);
                break;
            case 1:
                ivSvip.setVisibility(VISIBLE);
                ivSvip.setImageResource(com.pelvitec.movie.commonres.R.mipmap.common_tag_vip);
                break;
            case 2:
                ivSvip.setVisibility(VISIBLE);
                ivSvip.setImageResource(com.pelvitec.movie.commonres.R.mipmap.common_tag_svip);
                break;
            case 3:
                ivSvip.setVisibility(VISIBLE);
                ivSvip.setImageResource(com.pelvitec.movie.commonres.R.mipmap.common_tag_ssvip);
                break;
            default:
        }
    }


    /**
     * On later loops the thumbnail is hidden at once in a posted runnable; only the first loop
     * fades it.
     */
    private void startPlayNowAnimation() {
        if (!mLVideoView.isFirstLoop()) {
            post(new Runnable() {
                @Override
                public void run() {
                    imgThumb.setVisibility(View.GONE);
                }
            });
            return;
        }
        // First loop: the thumbnail fades from 1 to 0 over 500 ms.
        com.pelvitec.movie.commonres.utils.AnimationUtil.doActionListener(imgThumb, "Alpha", 1f, 0f, 500, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Alpha is restored before hiding, so a later setVisibility(VISIBLE), such as
                // after a play error, shows the thumbnail fully opaque.
                imgThumb.setAlpha(1f);
                imgThumb.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * 获取播放位置
     *
     * @return
     */
    public int getPlayPos() {
        // Reads the position from the current player view; mLVideoView must be set.
        return mLVideoView.getCurrentPositionWhenPlaying();
    }


    private void removePlayer() {
        // Only detaches the view from flLvVideo; mLVideoView still points at it, and releasing the
        // player is left to the manager.
        flLvVideo.removeView(mLVideoView);
    }


    /**
     * Each call loads and starts a fresh scale animation, so the spinner restarts even if it was
     * already running.
     */
    public void showLoading() {
        viewLoading.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.scale_loading);
        viewLoading.startAnimation(animation);
    }

    public void hiddenLoading() {
        // The animation is cleared before hiding so the spinner stops; INVISIBLE keeps its layout
        // space.
        viewLoading.clearAnimation();
        viewLoading.setVisibility(View.INVISIBLE);
    }

    /**
     * One-shot flag read and cleared by playVideo.
     */
    boolean backToPlay;

    /**
     * mLVideoView must be set by addPlayer or addPlayerView first, as it is used without a check;
     * url, address and loop flag are stored in any case so a resume can replay them.
     */
    public void playVideo(final String url, boolean isLooper, final String ipfsAddr) {
        this.mCurVideoUrl = url;
        this.mIpfsAddr = ipfsAddr;
        this.isLooper = isLooper;
        if (backToPlay) {
            backToPlay = false;
            mLVideoView.setRotate(videoRotate);
            mLVideoView.setLoopPlay(this.isLooper);
            mLVideoView.playUrl(1, url, ipfsAddr);
        }

        // When the page is hidden, the stored view goes back to the manager and starts its own
        // play logic; url, rotation and loop are not applied on this path.
        if (!visibleUIState) {
            LVideoPlayerManager.getInstance().attLVideoView(mLVideoView);
            mLVideoView.startPlayLogic();
            return;
        }

        // Visible path: rotation and loop are applied before the url so they take effect for this
        // playback.
        mLVideoView.setRotate(videoRotate);
        mLVideoView.setLoopPlay(this.isLooper);
        mLVideoView.playUrl(1, url, ipfsAddr);

    }


    /**
     * 播放数据
     *
     * @param url 视频地址
     */
    public void playVideo(final String url) {
        // Reuses the loop flag and address stored by the last three-argument call.
        playVideo(url, isLooper, mIpfsAddr);
    }


    /**
     * Applied only when playVideo runs; calling setRotate alone does not change a video already
     * playing.
     */
    private int videoRotate = 0;

    public void setRotate(int rotate) {
        this.videoRotate = rotate;
    }

    //```````````````````````````````````````````````````````````````````````````````
    // 点赞动画
    //```````````````````````````````````````````````````````````````````````````````
    boolean enableTouchHeart;
    /**
     * Message 1 closes the heart window and drops any other pending message.
     */
    Handler timeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                enableTouchHeart = false;
                timeHandler.removeCallbacksAndMessages(null);
            }
        }
    };

    /**
     * Places the heart so its bottom centre sits on the tap point: for a 100x90 drawable and a tap
     * at (300, 500) the margins are 250 left and 410 top.
     */
    public void addHeartView(Float x, Float y) {
        Drawable drawable = getResources().getDrawable(R.mipmap.iv_ic_heart);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        layoutParams.leftMargin = (int) (x - (drawable.getIntrinsicWidth() / 2));
        layoutParams.topMargin = (int) (y - drawable.getIntrinsicHeight());
        ImageView imgHeart = new ImageView(getContext());
        // The image matrix is used only with MATRIX scale type; without it the random rotation
        // would not show.
        imgHeart.setScaleType(ImageView.ScaleType.MATRIX);   //required
        Matrix matrix = new Matrix();
        Random random2 = new Random();
        // nextInt(20) gives 0 to 19, so the tilt is -10 to 9 degrees.
        int itemp = random2.nextInt(20) - 10;
        matrix.postRotate(itemp);
        imgHeart.setImageMatrix(matrix);
        imgHeart.setImageDrawable(drawable);
        imgHeart.setLayoutParams(layoutParams);

        addView(imgHeart);
        AnimatorSet showAnimSet = getShowAnimSet(imgHeart);
        AnimatorSet hideAnimSet = getHideAnimSet(imgHeart);
        // Pop-in: 100 ms from 1.2x to 1x; its end starts the 500 ms fade, grow and rise, whose end
        // removes the view, so hearts do not pile up in the layout.
        showAnimSet.start();

        showAnimSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                hideAnimSet.start();
            }
        });
        hideAnimSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                removeView(imgHeart);
            }
        });
    }

    /**
     * Builds a red like image at imgLike's x and y plus the given offsets, sized by scale (a 60px
     * drawable at 0.3 becomes 18px) and rotated through its matrix; the caller must add it to
     * layoutOperate.
     */
    public ImageView getLikeView(float scale, int margLeft, int margTop, int rotation) {
        int likeLeft = (int) imgLike.getX();
        int likeTop = (int) imgLike.getY();
        Drawable drawable = getResources().getDrawable(R.mipmap.iv_ic_like_red);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        layoutParams.leftMargin = likeLeft + margLeft;
        layoutParams.topMargin = likeTop + margTop;
        layoutParams.width = (int) (drawable.getIntrinsicWidth() * scale);
        layoutParams.height = (int) (drawable.getIntrinsicHeight() * scale);

        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.MATRIX);   //required

        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        imageView.setImageMatrix(matrix);
        imageView.setImageDrawable(drawable);
        imageView.setLayoutParams(layoutParams);
        return imageView;
    }

    /**
     * Returned unstarted so addHeartView can chain the hide set on its end.
     */
    private AnimatorSet getShowAnimSet(ImageView imgHeart) {
        ObjectAnimator scalex = ObjectAnimator.ofFloat(imgHeart, "scaleX", 1.2f, 1f);
        ObjectAnimator scaley = ObjectAnimator.ofFloat(imgHeart, "scaleY", 1.2f, 1f);

        AnimatorSet animatorSetScale = new AnimatorSet();
        animatorSetScale.playTogether(scalex, scaley);
        animatorSetScale.setDuration(100);
        return animatorSetScale;
    }

    /**
     * Fades to 0.1, doubles in size and moves 150px up over 500 ms; returned unstarted.
     */
    private AnimatorSet getHideAnimSet(ImageView hideAnim) {
        ObjectAnimator alpha = ObjectAnimator.ofFloat(hideAnim, "alpha", 1f, 0.1f);
        ObjectAnimator scalex = ObjectAnimator.ofFloat(hideAnim, "scaleX", 1f, 2f);
        ObjectAnimator scaley = ObjectAnimator.ofFloat(hideAnim, "scaleY", 1f, 2f);
        ObjectAnimator translateY = ObjectAnimator.ofFloat(hideAnim, "translationY", 0f, -150f);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(alpha, scalex, scaley, translateY);
        animatorSet.setDuration(500);
        return animatorSet;
    }

    /**
     * Starts at once, grows from 0.1x to the given scale while moving by lr and tb over 350 ms,
     * then removes the view from layoutOperate, so it fits only views added there.
     */
    private AnimatorSet getHideAnimSet(final ImageView hideAnim, float scale, float lr, float tb) {
        ObjectAnimator scalex = ObjectAnimator.ofFloat(hideAnim, "scaleX", 0.1f, scale);
        ObjectAnimator scaley = ObjectAnimator.ofFloat(hideAnim, "scaleY", 0.1f, scale);

        ObjectAnimator translateX = ObjectAnimator.ofFloat(hideAnim, "translationX", 0f, lr);
        ObjectAnimator translateY = ObjectAnimator.ofFloat(hideAnim, "translationY", 0f, tb);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scalex, scaley, translateX, translateY);
        animatorSet.setDuration(350);
        animatorSet.start();

        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                layoutOperate.removeView(hideAnim);
            }
        });
        return animatorSet;
    }

    /**
     * Starts at once; callers add listeners to the running set, which still get its end.
     */
    private AnimatorSet getScaleAnimSet(final View hideAnim, float scaleMin, float scaleMax, int duration, float tension) {
        ObjectAnimator scalex = ObjectAnimator.ofFloat(hideAnim, "scaleX", scaleMin, scaleMax);
        ObjectAnimator scaley = ObjectAnimator.ofFloat(hideAnim, "scaleY", scaleMin, scaleMax);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(duration);
        // The spring curve lets the scale overshoot scaleMax before settling.
        animatorSet.setInterpolator(new SpringScaleInterpolator(tension));
        animatorSet.playTogether(scalex, scaley);
        animatorSet.start();
        return animatorSet;
    }

    /**
     * Starts at once and runs for the given duration.
     */
    private AnimatorSet getAlphaAnimSet(final View imageView, float start, float end, long duration) {
        ObjectAnimator alpha = ObjectAnimator.ofFloat(imageView, "alpha", start, end);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(duration);
        animatorSet.playTogether(alpha);
        animatorSet.start();
        return animatorSet;
    }

    /**
     * Turns and shrinks to zero at the same time, so the icon can be swapped while it is
     * invisible.
     */
    private AnimatorSet getRotationAnimSet(final View imageView, float start, float end, long duration) {
        ObjectAnimator rotation = ObjectAnimator.ofFloat(imageView, "rotation", start, end);
        ObjectAnimator scalex = ObjectAnimator.ofFloat(imageView, "scaleX", 1f, 0f);
        ObjectAnimator scaley = ObjectAnimator.ofFloat(imageView, "scaleY", 1f, 0f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(duration);
        animatorSet.playTogether(rotation, scalex, scaley);
        animatorSet.start();
        return animatorSet;
    }

    /**
     * Shrinks to zero; with lastHidenFlag set it also hides the view and clears playNoticeAction,
     * after which displayReleationNoAction may reset the follow button.
     */
    private AnimatorSet scaleHide(final View imageView, long duration, boolean lastHidenFlag) {

        ObjectAnimator scalex = ObjectAnimator.ofFloat(imageView, "scaleX", 1f, 0f);
        ObjectAnimator scaley = ObjectAnimator.ofFloat(imageView, "scaleY", 1f, 0f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(duration);
        animatorSet.playTogether(scalex, scaley);
        animatorSet.start();

        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (lastHidenFlag) {
                    imageView.setVisibility(INVISIBLE);
                    playNoticeAction = false;
                }

            }
        });
        return animatorSet;
    }

    /**
     * svaAd moves with the panels only while a text ad is on, and layoutOperate is never shown
     * while operations are hidden.
     */
    public void showBottom(boolean show) {
        layoutInfo.setVisibility(show ? VISIBLE : GONE);
        if (isTextAd) {
            svaAd.setVisibility(show ? VISIBLE : GONE);
        }
        if (!hideOperate) {
            layoutOperate.setVisibility(show ? VISIBLE : GONE);
        }
    }

    //</editor-fold>

    //```````````````````````````````````````````````````````````````````````````````
    // set数据
    //```````````````````````````````````````````````````````````````````````````````

    //<editor-fold desc="set data">

    public void setImgThumb(String imgUrl) {
        // GIFs go to hImageConfig; other images load as a bitmap so their size can choose the
        // scale type.
        this.thumbImgUrl = imgUrl;

        String radUrl = hImageConfig.getImgUrl(imgUrl);

        if (hImageConfig.isGif(radUrl)) {
            hImageConfig.loadGifImg(imgThumb, radUrl);
            return;
        }


        Glide.with(imgThumb.getContext()).asBitmap().load(radUrl).into(new SimpleTarget<Bitmap>() {

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // With SHOW_FULL, 720x1280 gives CENTER_CROP while 1280x720 or 500x500 gives
                // FIT_CENTER; without it the current scale type stays.
                if (LVideoPlayerManager.SHOW_FULL) {
                    if (resource.getWidth() < resource.getHeight()) {//高比宽大
                        imgThumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    } else {
                        imgThumb.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    }
                }
                imgThumb.setImageDrawable(new BitmapDrawable(resource));
            }
        });
    }

    /**
     * 设置点赞图片
     *
     * @param imgId 显示点赞的img  或者 未点赞img
     */
    public void setLikeImage(int imgId) {
        imgLike.setImageResource(imgId);
    }

    /**
     * Only the exact text "0" is replaced by the plain like label; any other text is shown as
     * given.
     */
    public void setLikeText(String text) {
        if ("0".equals(text)) {
            textLike.setText(getContext().getString(R.string.common_like));
        } else {
            textLike.setText(text);
        }

    }

    public void setCommetText(String text) {
        if ("0".equals(text)) {
            textCommnet.setText(getContext().getString(R.string.common_comment));
        } else {
            textCommnet.setText(text);
        }
    }

    public void setShareText(String text) {
        if ("0".equals(text)) {
            textShare.setText(getContext().getString(R.string.common_share));
        } else {
            textShare.setText(text);
        }
    }


    /**
     * A new HImageConfig holds the placeholder-avatar setting for this load only, leaving the
     * shared hImageConfig unchanged.
     */
    public void setImageIcon(String url) {
        HImageConfig hImageConfig = new HImageConfig(getContext());
        hImageConfig.providerPlaceholderAvatar();
        hImageConfig.loadSelfPlaceholderImg(imgHead, url, true);
    }


    public void setUpName(String upName) {
        textName.setText("@" + upName);
    }

    /**
     * The description is styled against the current top activity from AppManager, not this view's
     * context.
     */
    public void setDescText(String tag, String content) {
        TextStyleUtils.addTagToTextView(AppManager.getAppManager().getTopActivity(), textDesc, tag, content);
    }

    /**
     * A null author returns before the length is shown; length is in seconds, so 125 becomes 02:05
     * and 3725 becomes 62:05, with minutes not folded into hours.
     */
    public void setLenText(int length, String type, ShortAuthorRep shortAuthorRep) {
        if (shortAuthorRep == null) {
            return;
        }
        String text = String.format("%02d:%02d", (int) Math.floor(length / 60), (length % 60));
        textLen.setText(text);
        ISessionUser sessionUser = SessionManager.getDefault();

        // Balance videos longer than 10 s show the paywall and price unless the viewer is the
        // uploader; other non-free videos longer than 10 s show only the paywall for uploaders'
        // viewers without free-play rights; videos of 10 s or less never show it.
        if ("balance".equals(type) && shortAuthorRep.getUpId() != SessionManager.getDefault().getSessionUser().getUserId() && length > 10) {
            showFull(true, true);
        } else if (!"free".equals(type) && length > 10 && !sessionUser.isFreePlayPermissions() && shortAuthorRep.getUpId() != SessionManager.getDefault().getSessionUser().getUserId()) {
            showFull(true, false);
        } else {
            showFull(false, false);
        }


    }

    /**
     * The two flags are independent: show controls the paywall layout, isShow the price row.
     */
    public void showFull(boolean show, boolean isShow) {
        layoutFull.setVisibility(show ? VISIBLE : GONE);
        mLlPayment.setVisibility(isShow ? VISIBLE : GONE);

    }

    /**
     * If LVideoPlayerManager holds an author record for the same upUid, that record replaces the
     * argument for name, badge, follow state and avatar.
     */
    public void setUpUser(ShortAuthorRep shortAuthorRep) {
        if (shortAuthorRep == null) {
            return;
        }
        ShortAuthorRep video = LVideoPlayerManager.getInstance().getShortAuthor(shortAuthorRep.getUpUid());

        if (video != null) {
            shortAuthorRep = video;
        }

        setUpName(shortAuthorRep.getUpName());
        if (shortAuthorRep.isCreateFlag()) {
            ivUserSign.setVisibility(VISIBLE);
        } else {
            ivUserSign.setVisibility(GONE);
        }
        displayReleationNoAction(shortAuthorRep.isNotice());
        setImageIcon(shortAuthorRep.getUpAvatar());
    }

    public void setPrice(int price) {
        // The price first goes through the session user's getBuyRealPriceForSVideo, then
        // MoneyUnitUtils formats it into tvPayMent.
        MoneyUnitUtils.INSTANCE.setMoneyUnit(tvPayMent, 12, 3, SessionManager.getDefault().getSessionUser().getBuyRealPriceForSVideo(price));
    }

    private String content;

    /**
     * Stored only; returned by getSearchKey.
     */
    public void setSearchKey(String content) {
        this.content = content;
    }

    public String getSearchKey() {
        return content;
    }

    /**
     * Error state is read straight from the error layout's visibility.
     */
    public boolean getError() {
        return layoutError.getVisibility() == VISIBLE;
    }

    /**
     * Error mode also sets hideOperate, which stops hearts and keeps showBottom from showing the
     * operate panel until cleared.
     */
    public void showError(boolean show) {
        this.hideOperate = show;

        layoutError.setVisibility(show ? VISIBLE : GONE);
        layoutBottom.setVisibility(show ? GONE : VISIBLE);

    }

    /**
     * With the brand flag off the follow button is hidden; while the follow animation runs, the
     * call is ignored so it does not cut the animation short.
     */
    public void displayReleationNoAction(boolean isNotioned) {
        if (!SessionManager.getDefault().getSessionBrand().isVideoUpFlag()) {
            layoutNotice.setVisibility(INVISIBLE);
            return;
        }
        if (playNoticeAction) return;
        // Resets everything displayRelationAction changes: background, scale, icon and alpha.
        layoutNotice.setBackgroundResource(R.drawable.message_red_bg);
        layoutNotice.setScaleX(1f);
        layoutNotice.setScaleY(1f);
        imgNotice.setImageResource(R.mipmap.iv_ic_follow);
        imgNotice.setAlpha(1f);

        layoutNotice.setVisibility(isNotioned ? INVISIBLE : VISIBLE);


    }

    /**
     * Runs only if the follow button is visible; the panel and the icon then animate in two
     * parallel chains.
     */
    public void displayRelationAction() {
        if (!SessionManager.getDefault().getSessionBrand().isVideoUpFlag()) {
            layoutNotice.setVisibility(INVISIBLE);
            return;
        }


        if (layoutNotice.getVisibility() == VISIBLE) {
            playNoticeAction = true;
            // Panel: fades out in 400 ms, comes back with a white background, springs from 0.8x to
            // 1.1x over 800 ms, then shrinks and hides in 100 ms, about 1300 ms in all.
            getAlphaAnimSet(layoutNotice, 1f, 0f, 400).addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    layoutNotice.setAlpha(1f);
                    layoutNotice.setBackgroundResource(R.drawable.radius10_fff);
                    getScaleAnimSet(layoutNotice, 0.8f, 1.1f, 800, 0.4f).addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            scaleHide(layoutNotice, 100, true);
                        }
                    });
                }
            });

            // Icon: turns half a circle while shrinking over 500 ms, switches to the followed
            // image at zero size, then springs back to full size over 500 ms.
            getRotationAnimSet(imgNotice, 0, 180, 500).addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    imgNotice.setRotation(0);
                    imgNotice.setImageResource(R.mipmap.iv_ic_followed);
                    getScaleAnimSet(imgNotice, 0f, 1f, 500, 0.4f).addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                        }
                    });
                }
            });

        }

    }



    /**
     * A red copy springs from zero to full size over 300 ms on the like icon while the real icon
     * fades out in 100 ms; at the end the real icon turns red, regains alpha and the copy is
     * removed.
     */
    public void showLikeAction() {
        ImageView imageView = getLikeView(1f, 0, 0, 0);
        imageView.setScaleX(0f);
        imageView.setScaleY(0f);

        com.pelvitec.movie.commonres.utils.AnimationUtil.doAction(imgLike, "Alpha", 1f, 0f, 100);

        layoutOperate.addView(imageView);
        getScaleAnimSet(imageView, 0f, 1f, 300, 0.5f).addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                imgLike.setAlpha(1f);
                imgLike.setImageResource(R.mipmap.iv_ic_like_red);
                layoutOperate.removeView(imageView);
            }


        });

        // Small side copy: with a 90x90 like drawable its offsets are -50 left and -25 top, tilted
        // -30 degrees, growing to 0.15x and drifting 10px up-left.
        ImageView imageView1 = getLikeView(1f, -imgLike.getDrawable().getIntrinsicWidth() / 3 - 20, -imgLike.getDrawable().getIntrinsicHeight() / 2 + 20, -30);
        imageView1.setScaleX(0.1f);
        imageView1.setScaleY(0.1f);
        layoutOperate.addView(imageView1);
        getHideAnimSet(imageView1, 0.15f, -10, -10);

        // Second copy sits right of the icon at 0.3 size, tilted 37 degrees, and drifts 8px right
        // and 35px up.
        ImageView imageView2 = getLikeView(0.3f, imgLike.getDrawable().getIntrinsicWidth() / 2 + 20, -15, 37);
        imageView2.setScaleX(0.1f);
        imageView2.setScaleY(0.1f);
        layoutOperate.addView(imageView2);
        getHideAnimSet(imageView2, 0.3f, 8, -35);


    }

    /**
     * isH5 sets hideOperate and hides the operate panel, but false does not show it again; a null
     * list hides the tag view.
     */
    public void setTagList(List<LVideoPage.VodTagMapsBean> vodTagMaps, boolean isH5) {
        this.hideOperate = isH5;
        if (isH5) {
            layoutOperate.setVisibility(View.INVISIBLE);
        }
        if (vodTagMaps == null) {
            viewTag.setVisibility(GONE);
            return;
        }
        viewTag.setVisibility(VISIBLE);
        List labels = new ArrayList();
        for (int i = 0; i < vodTagMaps.size(); i++) {
            String name = "#" + vodTagMaps.get(i).getName();
            labels.add(name);
        }

        // Each label's position indexes vodTagMaps, since labels are built in the same order.
        viewTag.setOnLabelClickListener((TagView.OnLabelClickListener<String>) (child, bean, position) -> {
            if (isH5) {
                return;
            }

            // Clicks are throttled per page: after an accepted click at 10000 ms, one at 11000 ms
            // is dropped and one at 11600 ms opens the tag page.
            if (System.currentTimeMillis() - time < 1500) {
                return;
            }

            time = System.currentTimeMillis();

            LVideoPage.VodTagMapsBean vodTagMap = vodTagMaps.get(position);
            Bundle bundle1 = new Bundle();
            bundle1.putString("DATA", vodTagMap.getName());
            // The tag name goes to the tag screen under key DATA.
            Utils.navigation(AppManager.getAppManager().getTopActivity(), "/little_video/TitleLVideoActivity", bundle1);
        });
        // Up to 100 rows of tags may be shown.
        viewTag.setMaxLine(100);
        viewTag.setLabels(labels);

    }


    /**
     * Time of the last accepted tag click; starting at 0 lets the first click through.
     */
    private long time = 0;


    //</editor-fold>

    //```````````````````````````````````````````````````````````````````````````````
    // click
    //```````````````````````````````````````````````````````````````````````````````

    //<editor-fold desc="click">

    private void onClick() {
        // Avatar and name open user info only when the brand's video-up flag is on, the same flag
        // that governs the follow button.
        imgHead.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (!SessionManager.getDefault().getSessionBrand().isVideoUpFlag()) {
                    return;
                }

                if (mLVideoPageOnClick != null) {
                    mLVideoPageOnClick.onUserInfo();
                }
            }
        });

        textName.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (!SessionManager.getDefault().getSessionBrand().isVideoUpFlag()) {
                    return;
                }

                if (mLVideoPageOnClick != null) {
                    mLVideoPageOnClick.onUserInfo();
                }
            }
        });

        layoutNotice.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mLVideoPageOnClick != null) {
                    mLVideoPageOnClick.onNotice();
                }
            }
        });

        // Tapping the paywall layout forwards to onVip.
        layoutFull.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                // 开通会员
                if (mLVideoPageOnClick != null) {
                    mLVideoPageOnClick.onVip();
                }
            }
        });

        imgComment.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mLVideoPageOnClick != null) {
                    mLVideoPageOnClick.onComment();
                }
            }
        });
    }

    public void showTag(boolean show) {
        viewTag.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * Changes only the flag; nothing is attached or removed until addPlayer or playVideo runs.
     */
    public void setVisibleUIState(boolean visibleUIState) {
        this.visibleUIState = visibleUIState;
    }

    /**
     * Sets text and click only; showTextAd controls visibility.
     */
    public void setTextAd(PBootADs pBootADs) {
        svaAd.setText(pBootADs.getContent());


        svaAd.setHOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                startAds(pBootADs);
            }
        });
    }

    /**
     * With a text ad, the info and operate panels both get 40dp of bottom margin; the 12dp left
     * and 8dp right margins stay either way.
     */
    public void showTextAd(boolean isShow) {
        isTextAd = isShow;
        svaAd.setVisibility(isShow ? VISIBLE : GONE);
        int leftMargin = (int) DeviceUtils.dpToPixel(getContext(), 12);
        int rightMargin = (int) DeviceUtils.dpToPixel(getContext(), 8);
        int bottomMargin = (int) DeviceUtils.dpToPixel(getContext(), 40);

        RelativeLayout.LayoutParams layoutParamsInfo = (RelativeLayout.LayoutParams) layoutInfo.getLayoutParams();
        RelativeLayout.LayoutParams layoutParamsOp = (RelativeLayout.LayoutParams) layoutOperate.getLayoutParams();

        if (isShow) {
            layoutParamsInfo.setMargins(leftMargin, 0, 0, bottomMargin);
            layoutParamsOp.setMargins(0, 0, rightMargin, bottomMargin);
        } else {
            layoutParamsInfo.setMargins(leftMargin, 0, 0, 0);
            layoutParamsOp.setMargins(0, 0, rightMargin, 0);
        }

    }

    //</editor-fold>


    //<editor-fold desc="lifecycle">

    @Override
    public void onPause() {
        // Marks the page hidden and pauses through the manager; the player view stays in the
        // layout.
        visibleUIState = false;
        Log.i("LLL", "onPause");
        LVideoPlayerManager.getInstance().onPause();
    }

    @Override
    public void onResume() {
        // The flag is set before addPlayer and playVideo so the new view is attached and the
        // stored url is played directly.
        visibleUIState = true;
        Log.i("LLL", "onResume");
        // When the manager reports a created player, the old view is swapped for a fresh one and
        // the stored url replays; otherwise the manager resumes the existing one.
        if (LVideoPlayerManager.getInstance().hasPlayerCreate()) {
            removePlayer();
            addPlayer();
            playVideo(mCurVideoUrl);
        } else {
            LVideoPlayerManager.getInstance().onResume();
        }
    }

    /**
     * Attaches a fresh player but does not start it; playVideo has to follow.
     */
    @Override
    public void onPageResume() {
        visibleUIState = true;
        addPlayer();
    }

    @Override
    public void onPageDestroy() {
        // Hidden first, then the view is detached and the manager releases the player; mLVideoView
        // still points at the detached view.
        visibleUIState = false;
        removePlayer();
        LVideoPlayerManager.getInstance().onRelease();
    }

    @Override
    public void onDestroy() {
        // Same teardown as onPageDestroy.
        visibleUIState = false;
        Log.i("LLL", "onDestroy");
        onPageDestroy();
    }
//</editor-fold>


    public void hiddenImgThumb() {
        imgThumb.setVisibility(GONE);
    }


    /**
     * Every page event checks this for null, so events before it is set are dropped.
     */
    public void setmLVideoPageOnClick(LVideoPageOnClick pageOnClick) {
        this.mLVideoPageOnClick = pageOnClick;
    }


    //点赞、收藏、播放 回调。
    public interface LVideoPageOnClick {
        // 点赞
        void onLike(boolean isDoubleLike);

        // 播放完成
        void onCompletion(boolean isError);

        /**
         * Called when the user picks change line in the stall tip.
         */
        void showCatonUserLine();

        /**
         * Forwarded unchanged from the player's onPlayError.
         */
        void onPlayError();

        /**
         * Fired by avatar or name taps, only when the brand flag is on.
         */
        void onUserInfo();

        /**
         * Fired by a tap on the follow button.
         */
        void onNotice();


        /**
         * Fired by the report icon.
         */
        void onReport();

        /**
         * Fired by the share icon.
         */
        void onShare();

        /**
         * Fired by the comment icon.
         */
        void onComment();

        /**
         * Fired by a tap on the paywall layout.
         */
        void onVip();

        /**
         * Forwarded unchanged from the player's onReloadAndPlay.
         */
        void onReloadAndPlay();
    }


    public interface LVideoAdOnClick {
    }


    /**
     * Damped spring curve: 2^(-10t)*sin((t - f/4)*2π/f) + 1 starts at 0 and ends near 1; with f =
     * 0.4 it peaks at t = 0.2 with 1.25, so a 0.8x-to-1.1x scale reaches 1.175x before settling.
     */
    public class SpringScaleInterpolator implements Interpolator {
        private float factor;

        public SpringScaleInterpolator(float factor) {
            this.factor = factor;
        }

        @Override
        public float getInterpolation(float input) {
            return (float) (Math.pow(2, -10 * input) *
                    Math.sin((input - factor / 4) * (2 * Math.PI) / factor) + 1);
        }
    }


    /**
     * A single shared instance, so showTopTip can cancel a pending removal with removeCallbacks.
     */
    class TopTipShowRunnable implements Runnable {
        @Override
        public void run() {
            if (topTipContainer != null) {
                topTipContainer.removeAllViews();
            }
        }
    }

    TopTipShowRunnable topTipShowRunnable = new TopTipShowRunnable();

    /**
     * Three states: null until setHasBuy is called, then the stored value; this class only stores
     * it.
     */
    private Boolean hasBuy = null;

    public Boolean isHasBuy() {
        return hasBuy;
    }

    public void setHasBuy(Boolean hasBuy) {
        this.hasBuy = hasBuy;
    }

    /**
     * Must run after the layout is inflated, as every id is looked up in view_little_page.
     */
    private void initFindViewById() {
        flLvVideo = findViewById(R.id.fl_lv_video);
        imgHead = findViewById(R.id.img_head);
        layoutNotice = findViewById(R.id.layout_notice);
        imgNotice = findViewById(R.id.img_notice);
        imgLike = findViewById(R.id.img_like);
        textLike = findViewById(R.id.text_like);
        imgComment = findViewById(R.id.img_comment);
        textCommnet = findViewById(R.id.text_commnet);
        imgShare = findViewById(R.id.img_share);
        textShare = findViewById(R.id.text_share);
        ivLvReport = findViewById(R.id.iv_lv_report);
        tvLvReport = findViewById(R.id.tv_lv_report);
        layoutOperate = findViewById(R.id.layout_operate);
        textName = findViewById(R.id.text_name);
        ivUserSign = findViewById(R.id.iv_lv_user_sign);
        textDesc = findViewById(R.id.text_desc);
        textFull = findViewById(R.id.text_full);
        layoutTextFull = findViewById(R.id.layout_text_full);
        textLen = findViewById(R.id.text_len);
        layoutFull = findViewById(R.id.layout_full);
        viewTag = findViewById(R.id.view_tag);
        layoutInfo = findViewById(R.id.layout_info);
        rlVideo = findViewById(R.id.rl_video);
        viewLoading = findViewById(R.id.view_loading);
        imgThumb = findViewById(R.id.img_thumb);
        layoutBottom = findViewById(R.id.layout_bottom);
        layoutError = findViewById(R.id.layout_error);


        mLlPayment = findViewById(R.id.ll_payment);
        tvPayMent = findViewById(R.id.tv_payment);
        ivSvip = findViewById(R.id.iv_svip);

        rflAd = findViewById(R.id.rfl_ad);
        svaAd = findViewById(R.id.sva_ad);
        topTipContainer = findViewById(R.id.layout_top_tip_container);
        bottomTipContainer = findViewById(R.id.layout_above_bottom_container);
        tvTitle = findViewById(R.id.tv_title);
    }
}
