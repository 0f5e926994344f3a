/*
 * Extends HVideoView with a pre-play overlay (rlReadyPlay) that shows the cover image, then one of
 * three panels: a remaining-views panel, a no-views panel or a paid/trial-ended panel with prices.
 * initView binds the overlay views and setupView attaches their click handlers, so initView must
 * run first. The size and state overrides (normal, mini, no network, no VIP) switch rlReadyPlay
 * and the cover on or off. Two fields are shared between calls. isInitReady is set when the
 * overlay is filled and decides whether onNormalSize restores it. pVideoDetail is stored by
 * showFreeTryPlay and read by the buy and free-trial handlers.
 */
package com.pelvitec.movie.player.mvp.ui.widget.player;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.use.delayclick.HOnClickListener;
import com.pelvitec.movie.common.data.ChannelInfoMgr;
import com.pelvitec.movie.common.utils.StartActivityUtils;
import com.pelvitec.movie.commonres.image.HImageConfig;
import com.pelvitec.movie.commonres.utils.MoneyUnitUtils;
import com.pelvitec.movie.commonres.utils.TextStyleUtils;
import com.pelvitec.movie.commonservice.ad.bean.PVideoDetail;
import com.pelvitec.movie.commonservice.cache.entity.SessionUser;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.player.R;
import com.pelvitec.movie.player.mvp.ui.widget.CatonUserLineView;
import com.pelvitec.movie.player.mvp.ui.widget.listener.PlayerStatesListener;

public class HVideoViewNew extends HVideoView {


    private ImageView ivReadyBack;
    private ImageView ivReadyBg;
    private LinearLayout llHaveCount;
    private LinearLayout llNoCount;
    private TextView tvCount;
    private RelativeLayout rlReadyPlay;
    /**
     * Only showFreeTryPlay sets this. The buy and free-trial handlers do nothing while it is still
     * null.
     */
    private PVideoDetail pVideoDetail;
    private LinearLayout llAddVip;
    private ImageView ivPlay;
    private TextView tvNoCount;
    public ImageView ivErrorBg;

    private TextView tvTipsTitle;
    private TextView tvTipsVideoTime;
    private TextView tvTipsPrice;
    private TextView tvTipsName;
    private TextView tvBuyVideo;
    private TextView tvRealBuyPrice;
    private TextView tvRealName;
    private TextView tvFreeTryWatch;
    private LinearLayout llAddCount;
    private LinearLayout llTipsVideo;

    private LinearLayout aboveBottomContainer;

    /**
     * Set to true by initReadyPlay or showFreeTryPlay and cleared by resetParams. onNormalSize
     * reads it to decide whether the overlay comes back.
     */
    private boolean isInitReady = false;
    HImageConfig hImageConfig;

    public HVideoViewNew(Context context) {
        super(context);
    }

    public HVideoViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public void initView() {
        // The base views are bound first. Every overlay field below stays null until this runs,
        // and setupView dereferences them.
        super.initView();
        rlReadyPlay = findViewById(R.id.rl_ready_play);
        ivPlay = findViewById(R.id.iv_play);
        ivReadyBack = findViewById(R.id.iv_ready_back);

        tvCount = findViewById(R.id.tv_count);
        llAddVip = findViewById(R.id.ll_add_vip);
        llAddCount = findViewById(R.id.ll_add_count);
        // ivCover is not declared in this class. It is rebound here, so setIvCoverVisible and the
        // image loads act on this layout's cover view.
        ivCover = findViewById(R.id.iv_cover);
        ivReadyBg = findViewById(R.id.iv_ready_bg);
        llHaveCount = findViewById(R.id.ll_have_count);
        llNoCount = findViewById(R.id.ll_no_count);
        tvNoCount = findViewById(R.id.tv_no_count);
        ivErrorBg = findViewById(R.id.iv_error_bg);
        llTipsVideo = findViewById(R.id.ll_tips_video);
        tvTipsTitle = findViewById(R.id.tv_tips_title);
        tvTipsVideoTime = findViewById(R.id.tv_tips_video_time);
        tvTipsPrice = findViewById(R.id.tv_tips_price);
        tvFreeTryWatch = findViewById(R.id.tv_free_try_watch);
        tvBuyVideo = findViewById(R.id.tv_buy_video);
        tvRealBuyPrice = findViewById(R.id.tv_real_buy_price);
        tvRealName = findViewById(R.id.tv_real_name);
        tvTipsName = findViewById(R.id.tv_tips_name);
        aboveBottomContainer = findViewById(R.id.layout_above_bottom_container);
        hImageConfig = new HImageConfig(mContext);
        hImageConfig.providerBackColorBg();
        // The VIP entry shows only when the channel pay switch is on. initReadyPlay repeats this
        // check in its no-views branch.
        llAddVip.setVisibility(ChannelInfoMgr.getPaySwitch() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setupView() {
        super.setupView();
        // Each handler forwards to mStatesListener where one is involved, and skips the call when
        // no listener is set.
        ivReadyBack.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mStatesListener != null) {
                    // Passes the current fullscreen and landscape-lock flags so the listener knows
                    // which screen state the back press came from.
                    mStatesListener.onBackClick(isIfCurrentIsFullscreen(), isLockLand());
                }
            }
        });
        ivPlay.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mStatesListener != null) {
                    mStatesListener.onReadyPlayClick();
                }
            }
        });
        llAddVip.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                jumpVip(v);
            }
        });
        llAddCount.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                // This handler does not use the listener. It opens the promotion screen directly.
                StartActivityUtils.userPromotion();
            }
        });
        tvBuyVideo.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                // pVideoDetail is checked because the buy button can be tapped before
                // showFreeTryPlay has stored a video.
                if (mStatesListener != null && pVideoDetail != null) {
                    mStatesListener.buyVideo(pVideoDetail.getId());
                }
            }
        });
        tvFreeTryWatch.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mStatesListener != null && pVideoDetail != null) {
                    mStatesListener.freeWatchVideo(pVideoDetail.getFreeUrl());
                }
            }
        });
    }

    @Override
    public void drawBackView() {
        super.drawBackView();
        if (isNormal) {
            ivReadyBack.setVisibility(GONE);
            ivReadyBack.setImageResource(R.drawable.video_back);
        }
    }

    @Override
    public void resetParams() {
        super.resetParams();
        // With the flag cleared, a later onNormalSize keeps rlReadyPlay hidden until an init
        // method fills it again.
        isInitReady = false;
        setViewShowState(aboveBottomContainer, GONE);
        // In local mode the user-line button is also hidden, and showCatonChangeUserLine returns
        // early.
        if (isLocalMode) {
            setViewShowState(imgUserLine, GONE);
        }
    }

    public void initReadyPlay(String videoTime, String imgUrl, String title) {
        setViewShowState(rlReadyPlay, VISIBLE);
        hImageConfig.loadImg(ivReadyBg, imgUrl);
        hImageConfig.loadImg(ivCover, imgUrl);
        SessionUser sessionUser = SessionManager.getDefault().getSessionUser();
        // Branches on the session user's remaining views. For example, 3 shows llHaveCount with
        // the duration, while 0 or below shows llNoCount. The session user is dereferenced without
        // a null check.
        if (sessionUser.getViewElse() > 0) {
            llTipsVideo.setVisibility(View.GONE);
            llHaveCount.setVisibility(VISIBLE);
            llNoCount.setVisibility(GONE);
            // The full text is the label followed by videoTime. Only the videoTime part is styled
            // with the theme colour.
            SpannableString spannableString = TextStyleUtils.setVipStyleText(getContext(), getContext().getString(R.string.user_today_watch_time) + videoTime, "" + videoTime, R.color.theme);
            tvCount.setText(spannableString);

        } else {
            llTipsVideo.setVisibility(View.GONE);
            llHaveCount.setVisibility(View.GONE);
            llNoCount.setVisibility(VISIBLE);
            String desStr = String.format(mContext.getString(R.string.home_play_no_count));
            // With the promote switch on, the text is formatted with the user's two promotion
            // numbers. Otherwise the plain no-count text is used.
            String totalDes = sessionUser.isPromoteVipSwitch() ? String.format(mContext.getString(R.string.svideo_ready_play_no_count_send_vip), sessionUser.getPromoteNum1(), sessionUser.getPromoteNum2()) : desStr;
            tvNoCount.setText(totalDes);
            llAddVip.setVisibility(ChannelInfoMgr.getPaySwitch() ? View.VISIBLE : View.GONE);
        }
        isInitReady = true;
        ivReadyBack.setVisibility(View.VISIBLE);
    }

    /**
     * Only reloads the two images. It changes neither visibility nor isInitReady.
     */
    public void initCover(String imageUrl) {
        hImageConfig.loadImg(ivReadyBg, imageUrl);
        hImageConfig.loadImg(ivCover, imageUrl);
    }

    public void showFreeTryPlay(PVideoDetail pVideoDetail, int errorCode) {
        this.pVideoDetail = pVideoDetail;
        setViewShowState(rlReadyPlay, VISIBLE);
        hImageConfig.loadImg(ivReadyBg, pVideoDetail.getImgUrl());
        // errorCode 1 selects the pay-video title, and any other code selects the trial-ended
        // title. pVideoDetail must be non-null, since it is dereferenced here.
        tvTipsTitle.setText(getContext().getString(errorCode == 1 ? R.string.player_pay_video : R.string.player_try_end));
        hImageConfig.loadImg(ivCover, pVideoDetail.getImgUrl());
        llTipsVideo.setVisibility(View.VISIBLE);
        llHaveCount.setVisibility(View.GONE);
        llNoCount.setVisibility(View.GONE);
        // The free-trial button appears only for errorCode 1 with a non-empty free URL. For
        // example, code 1 with an empty URL hides it, and code 2 hides it regardless of the URL.
        tvFreeTryWatch.setVisibility((TextUtils.isEmpty(pVideoDetail.getFreeUrl()) || errorCode != 1) ? View.GONE : View.VISIBLE);
        tvTipsVideoTime.setText(getContext().getString(R.string.player_video_time) + "：" + pVideoDetail.getVideoDuration());
        // Normal and tourist users see an SVIP upgrade price. Everyone else sees the buy price.
        // Both are computed by the session user from the video's price.
        if (SessionManager.getDefault().isNormalTouristUser() || SessionManager.getDefault().isNomalUser()) {
            tvRealName.setText(getContext().getString(R.string.player_svip_price) + "：");
            MoneyUnitUtils.INSTANCE.setMoneyUnit(tvRealBuyPrice, SessionManager.getDefault().getSessionUser().getUpgradeSvipPrice(pVideoDetail.getPrice()));
        } else {
            tvRealName.setText(getContext().getString(R.string.player_buy_price) + "：");
            MoneyUnitUtils.INSTANCE.setMoneyUnit(tvRealBuyPrice, SessionManager.getDefault().getSessionUser().getBuyRealPrice(pVideoDetail.getPrice()));
        }
        tvTipsName.setText(getContext().getString(R.string.player_old_price) + "：");
        // The original-price row shows getRealPrice, not the computed price above.
        MoneyUnitUtils.INSTANCE.setMoneyUnit(tvTipsPrice, pVideoDetail.getRealPrice());
        isInitReady = true;
        ivReadyBack.setVisibility(View.VISIBLE);
    }


    @Override
    public void playSuccess() {
        // super is not called, so this override only hides the overlay and the cover.
        setViewShowState(rlReadyPlay, GONE);
        setIvCoverVisible(false);
    }

    @Override
    public void quiteFullScreen() {
        super.quiteFullScreen();
        // For a no-VIP video, leaving fullscreen swaps the error layer back out for the overlay.
        if (isNoVip) {
            setViewShowState(rlError, GONE);
            setViewShowState(rlReadyPlay, VISIBLE);
        }
        setIvCoverVisible(false);
    }

    @Override
    public void onNormalSize() {
        super.onNormalSize();
        setIvCoverVisible(false);
        // Overlays are restored only when neither the no-network nor the no-resolution state is
        // active.
        if (!isNoNetWork && !isNoResolution) {
            // state 2: currently playing
            if (!isNoVip) {
                // A permitted video that is already playing leaves the screen untouched.
                if (mCurrentState == 2) {
                    return;
                }
            }
            setViewShowState(llNoNetwork, GONE);
            setViewShowState(rlError, GONE);
            // The overlay returns only if it was filled before. After resetParams it stays hidden.
            setViewShowState(rlReadyPlay, isInitReady ? VISIBLE : GONE);
        }
    }

    @Override
    public void onMiniSize() {
        super.onMiniSize();
        setViewShowState(rlReadyPlay, GONE);
        // In the mini window the cover shows for every state except playing.
        setIvCoverVisible(mCurrentState != 2);
    }

    @Override
    public void onNoNetwork(String showReportBtnVisible) {
        super.onNoNetwork(showReportBtnVisible);
        // In local mode the overlay stays visible when the network drops.
        if (!isLocalMode) {
            setViewShowState(rlReadyPlay, GONE);
        }
        setIvCoverVisible(false);
    }

    @Override
    public void onNoVip() {
        super.onNoVip();
        setIvCoverVisible(false);
        setViewShowState(rlError, GONE);
        // A no-VIP state shows the overlay in place of the error layer.
        setViewShowState(rlReadyPlay, VISIBLE);

    }

    @Override
    public void onNormal() {
        super.onNormal();
        setViewShowState(rlReadyPlay, GONE);
        setIvCoverVisible(false);
    }

    @Override
    public void showHeaderAdUI(boolean adUI) {
        super.showHeaderAdUI(adUI);
        // The seek buttons are hidden while the header ad UI is shown and restored afterwards.
        ivSeekBack.setVisibility(adUI ? GONE : VISIBLE);
        ivSeekTo.setVisibility(adUI ? GONE : VISIBLE);
    }

    public void setIvCoverVisible(boolean visible) {
        Log.e("mCurrentState", "setIvCoverVisible " + visible + ":" + mCurrentState);
        ivCover.setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    protected void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        // In the mini window the cover hides on play and shows again on pause, matching
        // onMiniSize.
        if (isMiniSize) {
            setIvCoverVisible(false);
        }
    }

    @Override
    protected void changeUiToPauseShow() {
        super.changeUiToPauseShow();
        if (isMiniSize) {
            setIvCoverVisible(true);
        }
    }

    @Override
    public void showPlayingBufferTimeout() {
        super.showPlayingBufferTimeout();
        // A buffering timeout also offers the user a switch to another line.
        showCatonChangeUserLine();
    }

    private void showCatonChangeUserLine() {
        if (isLocalMode) return;
        // Old content is cleared first, so at most one prompt is in the container. changeUserLine
        // clears it and opens the line picker, and close only clears it.
        aboveBottomContainer.removeAllViews();
        CatonUserLineView catonUserLineView = new CatonUserLineView(getContext());
        aboveBottomContainer.addView(catonUserLineView);
        catonUserLineView.setOnClickCallback(new CatonUserLineView.IOnClickCallback() {
            @Override
            public void changeUserLine() {
                aboveBottomContainer.removeAllViews();
                showUserLineView();
            }

            @Override
            public void close() {
                aboveBottomContainer.removeAllViews();
            }
        });
    }

    public @interface PlayerType {
    }

    public void setPlayerModel(@PlayerType int model) {
    }

    public interface PlayerModel {
    }
}
