/*
 * Shows a profile panel with the remaining long- and short-video play allowances, plus like,
 * following and fan counts. setUserInfo and setShortVideoUserInfo choose between an "unlimited"
 * presentation and styled numeric counts. The choice depends on SessionManager's free-play
 * permission, SessionUser fields (a short play size of -1 means unlimited) and RunEnv.closeSVideo.
 * The unlimited branches attach the equity-dialog handler through initLongVideoOnClick, and the
 * counted branches replace it with a no-op listener. setVideoInfo fills the three social counts,
 * and the following and fans rows open their list screen through StartActivityUtils.
 */
package com.pelvitec.movie.user.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.use.delayclick.HOnClickListener;
import com.jess.arms.integration.AppManager;
import com.pelvitec.movie.common.data.ChannelInfoMgr;
import com.pelvitec.movie.common.utils.StartActivityUtils;
import com.pelvitec.movie.commonres.utils.NumberUtils;
import com.pelvitec.movie.commonres.utils.TextStyleUtils;
import com.pelvitec.movie.commonres.widget.dialog.ViewEquityDialog;
import com.pelvitec.movie.commonsdk.RunEnv;
import com.pelvitec.movie.commonservice.cache.entity.SessionUser;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonservice.lvideo.bean.UpUserStat;
import com.pelvitec.movie.user.R;

public class VideoInfoView extends LinearLayout {


    LinearLayout llLong;//超级按钮
    RelativeLayout rlLong;//正常状态
    TextView tvLongNum;
    TextView tvLongVideo;
    RelativeLayout rlShortVideo;
    TextView tvShortNum;
    TextView tvLikeNum;
    TextView tvAttentionNum;
    TextView tvFansCount;
    RelativeLayout rlAttention;
    RelativeLayout rlFans;
    LinearLayout llVideo;
    /**
     * Holds the last dialog created by the long-video click handler; a new one is built on each
     * qualifying tap.
     */
    private ViewEquityDialog mViewEquityDialog;

    public VideoInfoView(@NonNull Context context) {
        this(context, null);
    }

    public VideoInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoInfoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void initView() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.view_video_info, null, false);
        // Explicit MATCH_PARENT params are needed because inflating with a null root drops the XML
        // root's params, and LinearLayout's defaults would wrap the content's height.
        inflate.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(inflate);
        tvLongNum = inflate.findViewById(R.id.tv_long_num);
        tvLongVideo = inflate.findViewById(R.id.tv_long_video);
        tvShortNum = inflate.findViewById(R.id.tv_short_num);
        rlShortVideo = inflate.findViewById(R.id.rl_short_video);
        tvLikeNum = inflate.findViewById(R.id.tv_like_num);
        tvAttentionNum = inflate.findViewById(R.id.tv_attention_num);
        tvFansCount = inflate.findViewById(R.id.tv_fans_count);
        llLong = inflate.findViewById(R.id.ll_long);
        rlAttention = inflate.findViewById(R.id.rl_attention);
        rlFans = inflate.findViewById(R.id.rl_fans);
        rlLong = inflate.findViewById(R.id.rl_long);
        llVideo = inflate.findViewById(R.id.ll_video);

        initOnClick();
    }

    public void initOnClick(){
        //关注按钮
        rlAttention.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 0);
                bundle.putBoolean("is_activity", true);
                StartActivityUtils.attentionAndFans(bundle);
            }
        });
        //粉丝按钮
        rlFans.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                bundle.putBoolean("is_activity", true);
                StartActivityUtils.attentionAndFans(bundle);
            }
        });
    }

    public void setUserInfo(SessionUser sessionUser) {
        // Unlimited is shown when the session has free-play permission, or when the user has no
        // long-video limit and a short play size of -1. A user with no long-video limit but a
        // short size of 5 takes the else branch instead.
        if (SessionManager.getDefault().isFreePlayPermissions() || (sessionUser.isViewNoLimit() && sessionUser.getShortLastPlaySize() == -1)) {

            // With short video closed the label names only long video; otherwise it names both,
            // since the short row is hidden in this branch.
            if (RunEnv.getInstance().closeSVideo()){
                tvLongVideo.setText(getContext().getString(R.string.common_lvideo));
            } else {
                tvLongVideo.setText(getContext().getString(R.string.user_lvideo_or_svideo));
            }

            tvLongNum.setTypeface(Typeface.DEFAULT_BOLD);
            tvLongNum.setText(getContext().getString(R.string.common_unlimited));
            tvLongNum.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);

            rlShortVideo.setVisibility(View.GONE);
            // Only this branch attaches the equity-dialog handler to llLong.
            initLongVideoOnClick(sessionUser);
        } else {
            tvLongVideo.setText(getContext().getString(R.string.common_lvideo));
            // Resets any bold typeface left from an earlier unlimited call before choosing the
            // long-video text.
            tvLongNum.setTypeface(Typeface.DEFAULT);
            if (sessionUser.isViewNoLimit()) {

                tvLongNum.setTypeface(Typeface.DEFAULT_BOLD);
                tvLongNum.setText(getContext().getString(R.string.common_unlimited));
                tvLongNum.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            } else {
                tvLongNum.setTypeface(Typeface.DEFAULT);
                // The full text, the number alone and the unit alone are passed separately, along
                // with two colours and the sizes 17 and 10; for getViewElse() 8 the text is "8"
                // followed by the common_num string.
                SpannableString spannableString = TextStyleUtils.setStyleLevelCenterLikeNum(getContext(), sessionUser.getViewElse() + getContext().getString(R.string.common_num), sessionUser.getViewElse() + "", getContext().getString(R.string.common_num), R.color.white_transparent_90, R.color.white_transparent_70, 17,10);
                tvLongNum.setText(spannableString);
            }

            if (RunEnv.getInstance().closeSVideo()){
                rlShortVideo.setVisibility(View.GONE);
            } else {
                rlShortVideo.setVisibility(View.VISIBLE);
            }
            // -1 is the unlimited marker for short plays and is shown as the bold 15sp unlimited
            // text rather than a count.
            if (sessionUser.getShortLastPlaySize() == -1) {
                tvShortNum.setTypeface(Typeface.DEFAULT_BOLD);
                tvShortNum.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                tvShortNum.setText(getContext().getString(R.string.common_unlimited));
            } else {
                tvShortNum.setTypeface(Typeface.DEFAULT);
                SpannableString spannableString = TextStyleUtils.setStyleLevelCenterLikeNum(getContext(), sessionUser.getShortLastPlaySize() + getContext().getString(R.string.common_num), sessionUser.getShortLastPlaySize() + "", getContext().getString(R.string.common_num), R.color.white_transparent_90, R.color.white_transparent_70, 17,10);
                tvShortNum.setText(spannableString);
            }
            // setOnClickListener replaces any handler attached earlier by initLongVideoOnClick, so
            // taps on llLong do nothing in the counted state.
            llLong.setOnClickListener(v -> {

            });

        }
    }

    public void setShortVideoUserInfo(SessionUser sessionUser) {
        // The counted branch hides the long row entirely and shows only the short-video count,
        // unless short video is closed.
        if (!SessionManager.getDefault().isFreePlayPermissions() && sessionUser.getShortLastPlaySize() != -1) {

            rlLong.setVisibility(View.GONE);
            if (RunEnv.getInstance().closeSVideo()){
                rlShortVideo.setVisibility(View.GONE);
            } else {
                rlShortVideo.setVisibility(View.VISIBLE);
            }

            tvShortNum.setTypeface(Typeface.DEFAULT);
            SpannableString spannableString = TextStyleUtils.setStyleLevelCenterLikeNum(getContext(), sessionUser.getShortLastPlaySize() + getContext().getString(R.string.common_num), sessionUser.getShortLastPlaySize() + "", getContext().getString(R.string.common_num), R.color.white_transparent_90, R.color.white_transparent_70, 17,10);
            tvShortNum.setText(spannableString);
            llLong.setOnClickListener(v -> {

            });
        } else {
            // Otherwise the long row is relabelled with user_video_num and shows unlimited in
            // place of separate counts.
            tvLongVideo.setText(getContext().getString(R.string.user_video_num));
            tvLongNum.setTypeface(Typeface.DEFAULT_BOLD);
            tvLongNum.setText(getContext().getString(R.string.common_unlimited));
            tvLongNum.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);

            rlShortVideo.setVisibility(View.GONE);
            initLongVideoOnClick(sessionUser);
            // Makes the long row visible again, since the counted branch of an earlier call may
            // have hidden it.
            rlLong.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The dialog type is chosen per tap: nothing when VIP is closed, 2 or 3 under a promotion
     * depending on promotionSwitch, 1 with free-play permission, and no dialog otherwise. Each
     * dialog opens on the top activity from AppManager.
     */
    public void initLongVideoOnClick(SessionUser sessionUser){
        llLong.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (ChannelInfoMgr.getInstance().closeVip()) return;
                if (SessionManager.getDefault().isPromotion()) {
                    if (SessionManager.getDefault().getSessionUser().isPromotionSwitch()) {
                        mViewEquityDialog = new ViewEquityDialog(AppManager.getAppManager().getTopActivity(), 2);
                        mViewEquityDialog.show();
                    } else {
                        mViewEquityDialog = new ViewEquityDialog(AppManager.getAppManager().getTopActivity(), 3);
                        mViewEquityDialog.show();
                    }

                } else {
                    if (SessionManager.getDefault().isFreePlayPermissions()) {
                        mViewEquityDialog = new ViewEquityDialog(AppManager.getAppManager().getTopActivity(), 1);
                        mViewEquityDialog.show();
                    } else {
                        sessionUser.isViewNoLimit();
                    }
                }

            }
        });
    }

    /**
     * A null stat shows all three counts as formatNumToW(0) instead of leaving stale values.
     */
    public void setVideoInfo(UpUserStat upUserStat) {
        if (upUserStat == null) {
            tvLikeNum.setText(NumberUtils.formatNumToW(0));
            tvAttentionNum.setText(NumberUtils.formatNumToW(0));
            tvFansCount.setText(NumberUtils.formatNumToW(0));
        } else {
            tvLikeNum.setText(NumberUtils.formatNumToW(upUserStat.getLongAndShortLikeCount()));
            tvAttentionNum.setText(NumberUtils.formatNumToW(upUserStat.getFollowerCount()));
            tvFansCount.setText(NumberUtils.formatNumToW(upUserStat.getFansCount()));
        }
    }

    /**
     * Shows or hides llVideo, the block holding the play-allowance rows.
     */
    public void showYellowState(boolean isVideoPermissions) {
        if (isVideoPermissions){
            llVideo.setVisibility(VISIBLE);
        } else {
            llVideo.setVisibility(GONE);
        }
    }
}
