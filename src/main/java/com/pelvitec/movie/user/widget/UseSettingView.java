/*
 * A settings panel that inflates its layout, shows or hides rows based on the session's brand
 * flags and user roles, and sends each row's tap either to a navigation helper or to a listener
 * the host supplies. The review rows are recomputed in initView, setUserInfo and showYellowState,
 * each gated on the brand's isVideoUpFlag, while hiddenYellowState hides them regardless. The
 * feedback, identify-card and bottom-bar rows only forward to listeners set through the three
 * setters, so taps before those calls do nothing. showSetRed and setTvFeedBackRedPoint drive the
 * red-dot indicators for settings and for the feedback count.
 */
package com.pelvitec.movie.user.widget;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.use.delayclick.HOnClickListener;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.PermissionUtil;
import com.pelvitec.movie.common.utils.ChatUitls;
import com.pelvitec.movie.common.utils.StartActivityUtils;
import com.pelvitec.movie.commonres.utils.WebViewUtils;
import com.pelvitec.movie.commonres.value.Values;
import com.pelvitec.movie.commonsdk.utils.Utils;
import com.pelvitec.movie.commonservice.cache.entity.SessionUser;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.user.R;
import com.pelvitec.movie.user.mvp.presenter.SetIconPresenter;

//设置界面
public class UseSettingView extends LinearLayout {
    LinearLayout llUserGroup, llUserFeedback, llUserAbout, llUserCode, llSetIcon, llUserCheck, llUserLongCheck;
    LinearLayout llUserFindAccount, llIdentifyCard, llUserSet, llUserBottomBar;
    TextView tvUserGroup, tvUserAbout, tvUserCode, tvUserFeedback, tvUserCheck, tvAboutName;
    TextView tvSetIcon;
    View vSetRed;
    TextView tvFeedBackRedPoint;
    /**
     * Null until the matching setter runs; each click handler checks for null before forwarding.
     */
    private View.OnClickListener onClickListener, onFeedbackListener, onBottomBarListener;

    public UseSettingView(@NonNull Context context) {
        this(context, null);
    }

    public UseSettingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UseSettingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_user_setting, null, false);
        // Set explicitly because the view was inflated without a parent, so it gets no layout
        // params from the XML root; this makes it fill the panel.
        LinearLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        view.setLayoutParams(layoutParams);
        addView(view);

        tvUserGroup = view.findViewById(R.id.tv_user_group);
        llUserGroup = view.findViewById(R.id.ll_user_group);
        tvUserFeedback = view.findViewById(R.id.tv_user_new_feedback);
        llUserFeedback = view.findViewById(R.id.ll_user_feedback);
        tvUserAbout = view.findViewById(R.id.tv_user_about);
        llUserAbout = view.findViewById(R.id.ll_user_about);
        tvUserCode = view.findViewById(R.id.tv_user_new_code);
        llUserCode = view.findViewById(R.id.ll_user_code);
        tvUserCheck = view.findViewById(R.id.tv_user_check);
        llUserCheck = view.findViewById(R.id.ll_user_check);
        tvAboutName = view.findViewById(R.id.tv_about_name);
        llUserLongCheck = view.findViewById(R.id.ll_user_long_check);
        llUserFindAccount = view.findViewById(R.id.ll_user_find_account);
        llIdentifyCard = view.findViewById(R.id.ll_identify_card);
        llUserSet = view.findViewById(R.id.ll_user_setting);
        vSetRed = view.findViewById(R.id.v_set_red_point);
        tvFeedBackRedPoint = view.findViewById(R.id.tv_feedback_red_point);
        llUserBottomBar = view.findViewById(R.id.ll_user_bottom_bar);

        // Shows the brand's H5 URL as text, while tapping this row opens getH5DownUrl instead.
        tvUserAbout.setText(SessionManager.getDefault().getSessionBrand().getH5Url());

        llSetIcon = view.findViewById(R.id.ll_set_icon);
        tvSetIcon = view.findViewById(R.id.tv_set_icon);

        // The review row appears only when the brand flag is on and the session user is a
        // reviewer; the long-video review row is not touched here and keeps its layout visibility
        // until setUserInfo or showYellowState runs.
        if(SessionManager.getDefault().getSessionBrand().isVideoUpFlag()) {
            llUserCheck.setVisibility(SessionManager.getDefault().getSessionUser().isReviewer() ? VISIBLE : GONE);
        } else {
            llUserCheck.setVisibility(GONE);
        }
        tvAboutName.setText(getContext().getString(R.string.user_download_app));
        initOnClick();

        // Logs the primary locale of this view's context under the tag LLanguage.
        Log.i("LLanguage", "view:" + getContext().getResources().getConfiguration().getLocales().get(0));
    }

    /**
     * Uses the passed user rather than re-reading the session. The long-video row also needs
     * Values' isShowLongVideoCheck. The find-account row follows isCanIdentifyCardItem whatever
     * the brand flag.
     */
    public void setUserInfo(SessionUser sessionUser) {
        if(SessionManager.getDefault().getSessionBrand().isVideoUpFlag()) {
            llUserCheck.setVisibility(sessionUser.isReviewer() ? VISIBLE : GONE);
            llUserLongCheck.setVisibility(sessionUser.isReviewer() && Values.getInstance().isShowLongVideoCheck() ? VISIBLE : GONE);
        } else {
            llUserCheck.setVisibility(GONE);
            llUserLongCheck.setVisibility(GONE);
        }
        llUserFindAccount.setVisibility(sessionUser.isCanIdentifyCardItem() ? VISIBLE : GONE);
    }

    public void initOnClick(){
        // Every row uses an HOnClickListener and handles taps in onMultiClick; the navigation
        // calls target the activity on top of AppManager's stack rather than this view's context.
        llUserGroup.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                ChatUitls.setShowDialog(SessionManager.getDefault().getSessionBrand().getPtUrl());
            }
        });

        llUserFeedback.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (onFeedbackListener != null) {
                    onFeedbackListener.onClick(v);
                }
            }
        });

        llUserAbout.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Opens the brand's download URL in a web view, passing the URL-error string along
                // with it.
                WebViewUtils.startWebViewActivity(AppManager.getAppManager().getTopActivity(), SessionManager.getDefault().getSessionBrand().getH5DownUrl(),
                        getContext().getString(R.string.dialog_toast_url_error));
            }
        });

        llUserCode.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                StartActivityUtils.redemptionCode();
            }
        });

        llUserCheck.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                Utils.navigation(AppManager.getAppManager().getTopActivity(), "/little_video/ReviewLVideoActivity");
            }
        });

        llUserLongCheck.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                Utils.navigation(AppManager.getAppManager().getTopActivity(), "/little_video/ReviewLongVideoActivity");
            }
        });

        //找回账号扫描身份证
        llUserFindAccount.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Routes to the identity-card scan screen with an empty Bundle and
                // PermissionUtil.CAMERA passed to Utils.navigation.
                Utils.navigation(AppManager.getAppManager().getTopActivity(), "/user/ScanIdentifyCardActivity",
                        new Bundle(), PermissionUtil.CAMERA);
            }
        });

        llIdentifyCard.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onClick(v);
                }
            }
        });

        llUserSet.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                StartActivityUtils.setting();
            }
        });

        llUserBottomBar.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (onBottomBarListener != null) {
                    onBottomBarListener.onClick(v);
                }
            }
        });

        llSetIcon.setOnClickListener(new HOnClickListener(){
            @Override
            public void onMultiClick(View view) {
                SetIconPresenter.startActivity(AppManager.getAppManager().getTopActivity());
            }
        });
    }

    public void setOnIdentifyClick(View.OnClickListener listener) {
        onClickListener = listener;
    }

    public void setOnBottomBarListener(View.OnClickListener listener) {
        onBottomBarListener = listener;
    }

    public void setOnFeedbackListener(View.OnClickListener listener) {
        onFeedbackListener = listener;
    }

    //展示或者隐藏黄标
    public void showYellowState(boolean isShow) {
        if (isShow) {
            showYellowState();
        } else {
            hiddenYellowState();
        }
    }

    //展示黄标
    public void showYellowState() {

        // Read fresh from the session, not from the user last passed to setUserInfo.
        SessionUser user = SessionManager.getDefault().getSessionUser();

        if(SessionManager.getDefault().getSessionBrand().isVideoUpFlag()) {
            llUserCheck.setVisibility(user.isReviewer() ? VISIBLE : GONE);
            llUserLongCheck.setVisibility(user.isReviewer() && Values.getInstance().isShowLongVideoCheck() ? VISIBLE : GONE);
        } else {
            llUserCheck.setVisibility(GONE);
            llUserLongCheck.setVisibility(GONE);
        }
        // In this state the identify-card row is always hidden and the code row always shown, the
        // reverse of hiddenYellowState.
        llIdentifyCard.setVisibility(GONE);

        llUserCode.setVisibility(VISIBLE);
    }

    //隐藏黄标
    public void hiddenYellowState() {
        SessionUser user = SessionManager.getDefault().getSessionUser();
        // Review rows are hidden whatever the brand flag; identify-card visibility follows the
        // session user's isCanIdentifyCardItem.
        llUserCheck.setVisibility(GONE);
        llUserLongCheck.setVisibility(GONE);
        llIdentifyCard.setVisibility(user.isCanIdentifyCardItem() ? VISIBLE : GONE);
        llUserCode.setVisibility(GONE);
    }

    public void showSetRed(boolean isShow) {
        vSetRed.setVisibility(isShow ? VISIBLE : GONE);
    }

    public LinearLayout getLlUserSet() {
        return llUserSet;
    }

    /**
     * Zero or negative hides the badge and leaves its old text. 1 to 99 shows the number, so 7
     * shows "7". Anything above 99 shows "99+", so 150 shows "99+".
     */
    public void setTvFeedBackRedPoint(int count) {
        tvFeedBackRedPoint.setVisibility(count > 0 ? VISIBLE : GONE);
        if(count > 0 && count <= 99){
            tvFeedBackRedPoint.setText(count + "");
        }else if(count > 99){
            tvFeedBackRedPoint.setText("99+");
        }
    }
}
