/*
 * Settings screen that shows account details, playback and cache switches, and entry rows for
 * other screens, and hands most user actions to ClearCachePresenter. initWidget binds the views
 * first, then attaches click handlers and switch listeners, and then fills rows from the session,
 * the channel settings and the run environment. The presenter reports state back through the
 * ClearCacheContract.View methods below, which set switches and texts. Switch listeners write each
 * change straight to the shared managers. Leaving the screen goes through onLeftTitleClick, which
 * either finishes or asks the presenter to re-enter the app, based on hasReloadPage and the
 * yellow-state switch.
 */
package com.pelvitec.movie.user.mvp.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.common.use.delayclick.HOnClickListener;
import com.common.use.util.StringUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.CacheUtils;
import com.pelvitec.movie.common.base.HLWBaseActivity;
import com.pelvitec.movie.common.data.ChannelInfoMgr;
import com.pelvitec.movie.common.hview.PosterRecyclerViewScrollListener;
import com.pelvitec.movie.common.utils.EditUitls;
import com.pelvitec.movie.common.utils.StartActivityUtils;
import com.pelvitec.movie.commondata.redpoint.BadgeManager;
import com.pelvitec.movie.commonres.utils.HideUtils;
import com.pelvitec.movie.commonres.utils.VideoBuyTipsManager;
import com.pelvitec.movie.commonres.value.Values;
import com.pelvitec.movie.commonres.widget.SwitchButton;
import com.pelvitec.movie.commonsdk.RunEnv;
import com.pelvitec.movie.commonsdk.utils.Singleton;
import com.pelvitec.movie.commonservice.api.ClientIdentity;
import com.pelvitec.movie.commonservice.cache.entity.SessionUser;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonservice.hotfix.service.HotfixBizService;
import com.pelvitec.movie.commonservice.sys.SystemConfigMrg;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.commonservice.utils.UCodeUtil;
import com.pelvitec.movie.user.R;
import com.pelvitec.movie.user.di.component.DaggerClearCacheComponent;
import com.pelvitec.movie.user.di.module.ClearCacheModule;
import com.pelvitec.movie.user.mvp.contract.ClearCacheContract;
import com.pelvitec.movie.user.mvp.presenter.ClearCachePresenter;
import com.pelvitec.movie.user.mvp.presenter.SetIconPresenter;

import timber.log.Timber;

@Route(path = "/user/ClearCacheActivity")
public class ClearCacheActivity extends HLWBaseActivity<ClearCachePresenter>
        implements ClearCacheContract.View {

    /**
     * Extra key read from the result Intent of BottomBarActivity; a true value marks that the app
     * must be re-entered when this screen is left.
     */
    public static final String START_RESULT_BOOL_DATA = "START_RESULT_BOOL_DATA";
    TextView tvUserVersion;
    TextView tvUserSettingCache;
    SwitchButton sbUserAutoClear;
    TextView mTvSubmit;
    View mVRedPoint;
    SwitchButton sbUserBuy;
    TextView tvUserBuy;
    TextView tvInvitationCode;
    TextView tvUserId;
    TextView tvUserMobile;
    SwitchButton sbWifi;
    LinearLayout mLlWifiCover;
    SwitchButton sbIdentifyCardLogin;
    LinearLayout llIdentifyCardLogin;
    SwitchButton sbYellowState;
    TextView tvResolution;
    LinearLayout llQuality;
    TextView tvQuality;
    LinearLayout llLine;
    TextView tvLine;
    LinearLayout llLoutMobile;
    LinearLayout llResetIdentifyCard;
    LinearLayout llChooseLanguage;
    TextView tvChooseLanguage;
    LinearLayout llYellowState;
    LinearLayout llUserVersion;
    LinearLayout llSwitch;
    LinearLayout llConfig;
    LinearLayout llBottomBar;
    LinearLayout llBindEmail;
    TextView tvUserEmail;
    LinearLayout llBindMobile;
    TextView tvUnbindMobile;
    TextView tvUnbindEmail;
    LinearLayout llPlayerBackground;
    SwitchButton sbPlayerBackground;
    LinearLayout mLlLoginInfo;
    /**
     * Set only through setForceUpdate; while true, onKeyDown swallows the back key, so the screen
     * cannot be left with it.
     */
    private boolean isForceUpdate;

    /**
     * Largest gap in milliseconds between two version-row clicks that still counts as one burst;
     * the gap is measured from the previous click, not the first one.
     */
    private static final int CLICK_TIME_MIN_INTERVAL = 1000;
    /**
     * Number of clicks in one burst that triggers the UUID reset and app restart.
     */
    private static final int CLICK_TIME_TO_GO = 5;
    private int clickCount = 0;
    private long lastClickTime = 0;
    private boolean bindEmail = false;
    private boolean bindMobile = false;
    private SessionUser mSessionUser;
    /**
     * Latches to true once BottomBarActivity returns the flag, and nothing resets it;
     * onLeftTitleClick then always re-enters the app.
     */
    private boolean hasReloadPage = false;

    /**
     * Registered in initRegister; the bottom-bar row launches through it so the result can reach
     * hasReloadPage.
     */
    private ActivityResultLauncher bottomBarActivityResult;

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Dagger builds the component from the app component and a module that holds this view,
        // and injects the presenter used as mPresenter.
        DaggerClearCacheComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .clearCacheModule(new ClearCacheModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_clear_cache;
    }

    @Override
    protected void initTitleBarView() {
        mTitleBarView.hasBackAndTitle(getString(R.string.common_set));
        mTitleBarView.chooseWhiteTheme();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // initFindViewById must run first, because onClick, initSwitchView and the rest of this
        // method use the view fields it assigns; those fields are null until it runs.
        initFindViewById();
        onClick();
        initLoading();
        initSwitchView();

        // Values.getInstance() decides at creation whether the Wi-Fi cover row is shown; the
        // yellow-state row below is always hidden, though its switch is still used by
        // onLeftTitleClick.
        mLlWifiCover.setVisibility(Values.getInstance().isShowWifiCoverPreview() ? View.VISIBLE : View.GONE);
        llYellowState.setVisibility(View.GONE);

        // Session user cached for this screen; showSubmitBtn fetches it again, because the session
        // may change after creation.
        mSessionUser = SessionManager.getDefault().getSessionUser();
        tvUserVersion.setText(showAppVersionName());
        String buyCode = StringUtils.emptyString(mSessionUser.getInvitationCode());
        tvInvitationCode.setText(buyCode);
        sbPlayerBackground.setChecked(SessionManager.getDefault().getPlayerBackground());
        // Tourist users never see the identify-card login row, whatever the global flag says; the
        // reset row below checks only the global flag.
        if (SessionManager.getDefault().isTouristUser()){
            llIdentifyCardLogin.setVisibility(View.GONE);
        } else {
            llIdentifyCardLogin.setVisibility(SessionManager.getDefault().getSessionUser().isGlobalCanIdentifyCard() ? View.VISIBLE : View.GONE);
        }
        llResetIdentifyCard.setVisibility(SessionManager.getDefault().getSessionUser().isGlobalCanIdentifyCard() ? View.VISIBLE : View.GONE);

        if (RunEnv.getInstance().hasChangeLanguage()) {
            llChooseLanguage.setVisibility(View.VISIBLE);
            tvChooseLanguage.setText(SystemConfigMrg.INSTANCE.getAppLanguage().getDisplayLanguage());
        } else {
            llChooseLanguage.setVisibility(View.GONE);
        }
        llSwitch.setVisibility(View.GONE);
        llConfig.setVisibility(View.GONE);

        // Any account type other than 0 or 1 keeps both bind rows visible.
        if (ChannelInfoMgr.getInstance().accountType() == 0) {
            // 绑定手机
            llBindEmail.setVisibility(View.GONE);
        } else if (ChannelInfoMgr.getInstance().accountType() == 1) {
            // 绑定邮箱
            llBindMobile.setVisibility(View.GONE);
        } else {
            llBindEmail.setVisibility(View.VISIBLE);
            llBindMobile.setVisibility(View.VISIBLE);
        }

        // Hidden gesture on the version row. Each click within 1000 ms of the previous one adds to
        // clickCount, and a longer gap restarts the count at 1. For example, clicks at 0, 400,
        // 800, 1200 and 1600 ms give counts 1 to 5, and the fifth click fires. A click at 3000 ms
        // would instead reset the count to 1. A gap of exactly 1000 ms still counts as continuous,
        // because the test is strictly greater.
        llUserVersion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long currentTime = System.currentTimeMillis();
                // On the very first click lastClickTime is 0, so it takes the current time; the
                // gap is then 0 and the count goes from 0 to 1.
                if (lastClickTime == 0) {
                    lastClickTime = currentTime;
                }
                if (currentTime - lastClickTime > CLICK_TIME_MIN_INTERVAL) {
                    // 超过1s，不连续了，重新计数
                    clickCount = 1;
                } else {
                    clickCount++;
                }
                lastClickTime = currentTime;
                // Only an exact count of 5 fires. After firing, the count returns to 0 while
                // lastClickTime keeps its value, so a further quick burst needs five more clicks.
                if (clickCount != CLICK_TIME_TO_GO) {
                    return;
                }
                // 连击5次
                clickCount = 0;

                // 更新uuid，清理token，重启app
                String newUuId = UCodeUtil.getUniqueCode(AppManager.getAppManager().getApp());
                // The new UUID is persisted through UCodeUtil and set on the session, and the
                // token is cleared, before the restart, so the relaunched app starts with the new
                // identity and no login.
                UCodeUtil.writeNewUUID(newUuId);
                Timber.tag("CheckUUID")
                        .i("new uuid:" + newUuId);
                SessionManager.getDefault().setUUID(newUuId);
                SessionManager.getDefault().clearToken();

                // 重启app
                Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
                // The launcher Intent is reused with its package cleared, and
                // FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing instance of the
                // launch activity.
                intent.setPackage(null);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        initRegister();
    }

    private void initRegister() {
        // AndroidX accepts registerForActivityResult only before the activity reaches STARTED, so
        // this call must stay on the creation path, at the end of initWidget.
        bottomBarActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // Only a RESULT_OK result that carries data can change hasReloadPage;
                        // cancelled results, or results without data, leave the earlier value in
                        // place.
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            Intent data = result.getData();
                            if (data != null) {
                                hasReloadPage = data.getBooleanExtra(START_RESULT_BOOL_DATA, false);
                            }
                        }
                    }
                }
        );
    }

    /**
     * Builds the version label as packageId_versionId, plus the hotfix patch number in parentheses
     * when it is above 0. For example, package "a", version "1.0" and patch 3 give "a_1.0(3)", and
     * patch 0 gives "a_1.0".
     */
    private String showAppVersionName() {
        String packageId = ClientIdentity.getDefault().getPackageId();
        String versioinId = ClientIdentity.getDefault().getVersioinId();
        // The hotfix service is looked up by its ARouter path and cast to HotfixBizService.
        int hidefixVersion = ((HotfixBizService) ARouterUtils.convertServiceForUri("/hotfix/service/HotfixBizServiceImpl")).checkUpdatePatch();

        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(packageId).append("_").append(versioinId);
        if (hidefixVersion > 0) {
            stringBuffer.append("(")
                    .append(hidefixVersion)
                    .append(")");

        }
        return stringBuffer.toString();
    }

    @Override
    public void initSettingRed() {
        // Reads the badge count for group 203 from the BadgeManager singleton; the red point is
        // shown only when that count is above zero.
        int count = Singleton.getSingleton(BadgeManager.class).countByGroup(203).getCount();
        showRedPoint(count > 0);
    }

    @Override
    public void setUserBuyTips(boolean tips) {
        // The switch is the inverse of the tips flag: tips on leaves it unchecked. The sbUserBuy
        // listener keeps the same inversion when it stores changes.
        sbUserBuy.setChecked(!tips);
    }

    @Override
    public void setUserBuyTipsClick() {
        // Flips the buy-tips switch from outside; the listener in initSwitchView then stores the
        // inverted value.
        sbUserBuy.setChecked(!sbUserBuy.isChecked());
    }

    private void onClick() {
        // HOnClickListener delivers clicks through onMultiClick, as every row handler in this
        // method does.
        tvUserSettingCache.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                setDialog();
            }
        });

        mTvSubmit.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                mPresenter.logout();
            }
        });

        findViewById(R.id.ll_set_icon).setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                //设置icon
                SetIconPresenter.startActivity(getHActivity());
            }
        });

        findViewById(R.id.ll_personal_info).setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                //登录 进入个人信息
                if (StartActivityUtils.isLogin()){
                    StartActivityUtils.accountManager();
                }
            }
        });

        // Unchecking, which turns tips back on, is handed to the presenter's showBuyVideoTips, and
        // the switch is not changed here. Checking flips the switch directly, and its listener
        // stores the new value.
        tvUserBuy.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                //显示/隐藏是否购买视频提示
                if (sbUserBuy.isChecked()){
                    //关闭开关
                    mPresenter.showBuyVideoTips();
                } else {
                    //打开开关
                    sbUserBuy.setChecked(!sbUserBuy.isChecked());
                }
            }
        });

        findViewById(R.id.tv_identify_card_login).setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Passes the requested new state but does not flip the switch; setIdentifySwitch
                // is the View method that sets it.
                mPresenter.identifyCardSwitch(!sbIdentifyCardLogin.isChecked());
            }
        });

        findViewById(R.id.tv_yellow_state).setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Same pattern as the identify-card row: the requested state goes to the
                // presenter, and setYellowStateSwitch updates the switch.
                mPresenter.yellowStateSwith(!sbYellowState.isChecked());
            }
        });

        findViewById(R.id.ll_video_resolution).setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                mPresenter.showResolutionView();
            }
        });

        findViewById(R.id.ll_quality).setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                mPresenter.showQualityDialog();
            }
        });

        findViewById(R.id.ll_line).setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                mPresenter.showLineDialog();
            }
        });

        llLoutMobile.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                //注销
                if (ChannelInfoMgr.getInstance().isPhoneNumAccount()) {
                    mPresenter.showIdentifyCardDialog(9, true);
                } else {
                    mPresenter.showIdentifyCardDialog(9, false);
                }
            }
        });

        llResetIdentifyCard.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Unlike deregistration, resetting the identify card needs a logged-in user;
                // otherwise the click does nothing.
                if (StartActivityUtils.isLogin()){
                    if (ChannelInfoMgr.getInstance().isPhoneNumAccount()) {
                        mPresenter.showIdentifyCardDialog(8, true);
                    } else {
                        mPresenter.showIdentifyCardDialog(8, false);
                    }
                }
            }
        });

        llChooseLanguage.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                //语言选择
                mPresenter.showChooseLanguage();
            }
        });

        llBottomBar.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Launched through the registered launcher, not startActivity, so that its result
                // reaches the callback in initRegister.
                Intent intent = new Intent(getHActivity(), BottomBarActivity.class);
                bottomBarActivityResult.launch(intent);
            }
        });

        //绑定手机
        llBindMobile.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                // isBind is true when no cellphone is stored, so only an unbound user is sent to
                // the bind screen; clicks on a bound row do nothing. The email row below follows
                // the same rule.
                boolean isBind = StringUtils.isEmpty(SessionManager.getDefault().getSessionUser().getCellphone());
                if (isBind) {
                    StartActivityUtils.startBindInfo(true);
                }
            }
        });

        findViewById(R.id.ll_user_bind_email).setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                boolean isBind = StringUtils.isEmpty(SessionManager.getDefault().getSessionUser().getEmail());
                if (isBind) {
                    StartActivityUtils.startBindInfo(false);
                }
            }
        });

        // The switch and config rows get listeners, but initWidget hides both rows.
        findViewById(R.id.ll_switch).setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                StartActivityUtils.startSwitch();
            }
        });
        findViewById(R.id.ll_config).setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                StartActivityUtils.startConfig();
            }
        });
    }

    public void setDialog() {
        // The dialog cannot be cancelled, so the user waits the full 2000 ms delay before the
        // clear runs.
        ProgressDialog progressDialog = new ProgressDialog(this, 3);
        progressDialog.setMessage(getString(R.string.user_clear_caching));
        progressDialog.setCancelable(false);
        progressDialog.show();
        // Handler() binds to the looper of the calling thread, here the UI thread of the click, so
        // the cache clearing and the label update run there after the delay.
        new Handler().postDelayed(() -> {
            CacheUtils.clearImageCache(ClearCacheActivity.this);
            SessionManager.getDefault().clearApiCache();

            // The label is set to "0M" and not measured again after clearing.
            tvUserSettingCache.setText("0M");
            progressDialog.dismiss();
        }, 2000);
    }

    @Override
    public void killMyself() {
        // Closing from the presenter goes through normal back handling, not finish.
        onBackPressed();
    }

    @Override
    protected void onLeftTitleClick() {
        // A reload flag from BottomBarActivity always re-enters the app. Otherwise the screen only
        // finishes when the yellow switch still matches the presenter's default, meaning both true
        // or both false. For example, a default of true with the switch now unchecked leads to
        // reEnterApp(5).
        if (hasReloadPage){
            mPresenter.reEnterApp(5);
        } else {
            if ((mPresenter.isSbYellowSwithDefualt() && sbYellowState.isChecked())
                    || (!mPresenter.isSbYellowSwithDefualt() && !sbYellowState.isChecked())) {
                finish();
            } else {
                mPresenter.reEnterApp(5);
            }
        }

    }

    @Override
    public void showLoadingView() {
        mLoadingDialog.showDialog();
    }

    @Override
    public void hiddenLoading() {
        mLoadingDialog.hiddenDialog();
    }

    public void setForceUpdate(boolean isForceUpdate) {
        // Only gates the back key in onKeyDown; the title-bar back in onLeftTitleClick does not
        // check it.
        this.isForceUpdate = isForceUpdate;
    }

    public void closeApp() {
        // Ends the whole app through AppManager, not just this screen.
        AppManager.getAppManager().appExit();
    }

    @Override
    public void showSubmitBtn(boolean isShow) {
        // The session user is fetched again, because login state may have changed since initWidget
        // cached it.
        mSessionUser = SessionManager.getDefault().getSessionUser();
        mTvSubmit.setVisibility(isShow ? View.VISIBLE : View.GONE);
        mLlLoginInfo.setVisibility(isShow ? View.VISIBLE : View.GONE);
        llLoutMobile.setVisibility(isShow ? View.VISIBLE : View.GONE);
        // All the account detail texts below are filled only when the rows are shown; when hidden,
        // the texts keep their earlier values.
        if (isShow) {
            // Concatenation with an empty string turns the user id into text for the TextView.
            tvUserId.setText(mSessionUser.getUserId() + "");

            if (TextUtils.isEmpty(mSessionUser.getCellphone())) {
                bindMobile = false;
            } else {
                bindMobile = true;
            }
            if (TextUtils.isEmpty(mSessionUser.getEmail())) {
                bindEmail = false;
            } else {
                bindEmail = true;
            }
            // Bound mobile: the number is shown, formatted with the country code. Unbound on an
            // email account: the whole mobile row is hidden. Unbound otherwise: the bind prompt is
            // shown instead.
            if (bindMobile) {
                tvUserMobile.setVisibility(View.VISIBLE);
                tvUserMobile.setText(EditUitls.phoneNumber(mSessionUser.getCellphone(), mSessionUser.getCountryCode()));
                tvUnbindMobile.setVisibility(View.GONE);
            }else {
                if (ChannelInfoMgr.getInstance().isEmailAccount()) {
                    findViewById(R.id.ll_user_bind_mobile).setVisibility(View.GONE);
                } else {
                    tvUserMobile.setVisibility(View.GONE);
                    tvUnbindMobile.setVisibility(View.VISIBLE);
                    tvUnbindMobile.setText(R.string.user_bind);
                }
            }

            // The email row has no account-type check; it shows either the email masked by
            // HideUtils or the bind prompt.
            if (bindEmail) {
                tvUserEmail.setVisibility(View.VISIBLE);
                String email = HideUtils.hideEmail(mSessionUser.getEmail());
                tvUserEmail.setText(email);
                tvUnbindEmail.setVisibility(View.GONE);
            } else {
                tvUserEmail.setVisibility(View.GONE);
                tvUnbindEmail.setVisibility(View.VISIBLE);
                tvUnbindEmail.setText(R.string.user_bind);

            }
        }
    }

    @Override
    public void setUserAutoClear(boolean autoClear) {
        sbUserAutoClear.setChecked(autoClear);
    }

    @Override
    public void setUserSettingCacheText(String cacheTotalSize) {
        tvUserSettingCache.setText(cacheTotalSize);
    }

    @Override
    public void showRedPoint(boolean isShow) {
        mVRedPoint.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setWifiWatch(boolean isAutoWatch) {
        sbWifi.setChecked(isAutoWatch);
    }

    @Override
    public void setIdentifySwitch(boolean checked) {
        sbIdentifyCardLogin.setChecked(checked);
    }

    @Override
    public void setYellowStateSwitch(boolean checked) {
        sbYellowState.setChecked(checked);
    }

    @Override
    public void setResolutionText(String resolutionText) {
        tvResolution.setText(resolutionText);
    }

    @Override
    public void setLineText(String lineText) {
        tvLine.setText(lineText);
    }

    @Override
    public void setQualityText(String qualityText) {
        tvQuality.setText(qualityText);
    }

    @Override
    public void showSelectLanguage(String languageTxt) {
        // The label is set, and the screen then starts a new copy of itself and finishes this one,
        // so every text is loaded again in the newly chosen language.
        tvChooseLanguage.setText(languageTxt);
        // 重启当前页 实现语言切换
        startActivity(new Intent(this, ClearCacheActivity.class));
        // overridePendingTransition must follow startActivity to apply the fade to this switch.
        overridePendingTransition(R.anim.activity_alpha_in, R.anim.activity_alpha_out);
        finish();
    }

    public void initSwitchView() {
        // Each listener writes the new switch state to the matching manager right away; there is
        // no save step when leaving the screen.
        sbUserAutoClear.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                SessionManager.getDefault().setClearCache(sbUserAutoClear.isChecked());
            }
        });
        sbUserBuy.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Stores the inverse of the switch: checked means buy-video tips are off, matching
                // setUserBuyTips.
                VideoBuyTipsManager.INSTANCE.setVideoBuyTips(!sbUserBuy.isChecked());
            }
        });
        sbWifi.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Wi-Fi auto-play is switched on the shared PosterRecyclerViewScrollListener
                // instance, so the change reaches poster lists outside this screen.
                if (isChecked) {
                    PosterRecyclerViewScrollListener.getInstance().enableWifiPlay();
                } else {
                    PosterRecyclerViewScrollListener.getInstance().disableWifiPlay();
                }
            }
        });
        sbPlayerBackground.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                SessionManager.getDefault().setPlayerBackground(isChecked);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // super is not called for the back key, so the activity's own back handling is skipped.
        // With a forced update the key does nothing; otherwise onLeftTitleClick chooses between
        // finishing and re-entering.
        if (keyCode == KeyEvent.KEYCODE_BACK) { //监控/拦截/屏蔽返回键
            if (isForceUpdate) {
                return false;
            } else {
                onLeftTitleClick();
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initFindViewById() {
        // Each cast must match the widget type in activity_clear_cache, or this throws
        // ClassCastException on creation; mLlWifiCover relies on the generic findViewById instead.
        tvUserVersion = (TextView) findViewById(R.id.tv_user_version);
        tvUserSettingCache = (TextView) findViewById(R.id.tv_user_setting_cache);
        sbUserAutoClear = (SwitchButton) findViewById(R.id.sb_user_auto_clear);
        mTvSubmit = (TextView) findViewById(R.id.tv_submit);
        mVRedPoint = findViewById(R.id.v_red_point);
        sbUserBuy = (SwitchButton) findViewById(R.id.sb_user_buy);
        tvUserBuy = (TextView) findViewById(R.id.tv_user_buy);
        mLlLoginInfo = (LinearLayout) findViewById(R.id.ll_login_info);
        tvInvitationCode = (TextView) findViewById(R.id.tv_invitation_code);
        tvUserId = (TextView) findViewById(R.id.tv_user_id);
        tvUserMobile = (TextView) findViewById(R.id.tv_user_mobile);
        sbWifi = (SwitchButton) findViewById(R.id.sb_wifi);
        mLlWifiCover = findViewById(R.id.ll_wifi_cover);
        sbIdentifyCardLogin = (SwitchButton) findViewById(R.id.sb_identify_card_login);
        llIdentifyCardLogin = (LinearLayout) findViewById(R.id.ll_identify_card_login);
        sbYellowState = (SwitchButton) findViewById(R.id.sb_yellow_state);
        tvResolution = (TextView) findViewById(R.id.tv_resolution);
        llQuality = (LinearLayout) findViewById(R.id.ll_quality);
        tvQuality = (TextView) findViewById(R.id.tv_quality);
        llLine = (LinearLayout) findViewById(R.id.ll_line);
        tvLine = (TextView) findViewById(R.id.tv_line);
        llLoutMobile = (LinearLayout) findViewById(R.id.ll_logout_mobile);
        llResetIdentifyCard = (LinearLayout) findViewById(R.id.ll_reset_identify_card);
        llChooseLanguage = (LinearLayout) findViewById(R.id.ll_choose_language);
        tvChooseLanguage = (TextView) findViewById(R.id.tv_choose_language);
        llYellowState = (LinearLayout) findViewById(R.id.ll_yellow_state);
        llUserVersion = (LinearLayout) findViewById(R.id.ll_user_version);
        llSwitch = (LinearLayout) findViewById(R.id.ll_switch);
        llConfig = (LinearLayout) findViewById(R.id.ll_config);
        llBottomBar = (LinearLayout) findViewById(R.id.ll_bottom_bar);

        llBindEmail = (LinearLayout) findViewById(R.id.ll_user_bind_email);
        tvUserEmail = (TextView) findViewById(R.id.tv_user_email);
        llBindMobile = (LinearLayout) findViewById(R.id.ll_user_bind_mobile);
        tvUnbindMobile = (TextView) findViewById(R.id.tv_user_unbind_mobile);
        tvUnbindEmail = (TextView) findViewById(R.id.tv_user_bind_email);
        llPlayerBackground = (LinearLayout) findViewById(R.id.ll_player_background);
        sbPlayerBackground = (SwitchButton) findViewById(R.id.sb_player_background);
    }

}
