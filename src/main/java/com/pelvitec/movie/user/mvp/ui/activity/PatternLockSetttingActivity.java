/*
 * Settings screen with one switch for the gesture (pattern) lock. checkState turns the switch on
 * only if a pattern is stored in either the common cache or the shared-preference cache, and the
 * account for this channel is non-empty. Switching off asks for confirmation and then clears both
 * stores. Switching on hands over to NetModelService.showPatternLock and calls checkState again
 * when it reports back.
 */
package com.pelvitec.movie.user.mvp.ui.activity;

import android.widget.LinearLayout;

import com.common.use.util.StringUtils;
import com.jess.arms.di.component.AppComponent;
import com.kyleduo.switchbutton.SwitchButton;
import com.pelvitec.movie.common.base.HLWBaseActivity;
import com.pelvitec.movie.common.data.ChannelInfoMgr;
import com.pelvitec.movie.commonres.widget.dialog.JumpDialog;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.commonservice.net.service.NetModelService;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.user.R;

/**
 * 手势密码设置界面
 */
public class PatternLockSetttingActivity extends HLWBaseActivity {

    LinearLayout sbLayout;
    SwitchButton sbLock;
    /**
     * Created on the first switch-off and reused after that, so its listeners are attached only
     * once.
     */
    JumpDialog jumpDialog;

    /**
     * Looked up by its ARouter path in initWidget instead of being injected.
     */
    private NetModelService mNetModelService;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pattern_lock_setting;
    }

    @Override
    protected void initTitleBarView() {
        mTitleBarView.hasBackAndTitle(getString(R.string.user_launcher_password));
        mTitleBarView.chooseWhiteTheme();
    }

    public void checkState() {
        // The account is the phone number on phone-number channels and the email otherwise.
        String account = ChannelInfoMgr.getInstance().isPhoneNumAccount() ?
                SessionManager.getDefault().getSessionUser().getCellphone() :
                SessionManager.getDefault().getSessionUser().getEmail();

        boolean patternPass = StringUtils.isNotEmpty(SessionManager.getDefault().getCommonCache("patternLock"));
        boolean cachePass = StringUtils.isNotEmpty(SessionManager.getDefault().getCacheSP("patternLock"));

        // Example: a pattern stored only in shared preferences and an empty account gives false,
        // so the switch shows off.
        boolean state = (patternPass || cachePass) && StringUtils.isNotEmpty(account);
        sbLock.setChecked(state);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mNetModelService = (NetModelService) ARouterUtils.convertServiceForUri("/net/service/NetModelService");
        sbLayout = (LinearLayout) findViewById(R.id.layout_sb);
        sbLock = (SwitchButton) findViewById(R.id.sb_lock);
        // Sets the switch's starting state before the click listener is attached.
        checkState();

        sbLock.setOnClickListener((v) -> {
            // The switch's state is read at click time: unchecked takes the turn-off path and
            // checked takes the turn-on path.
            if (!sbLock.isChecked()) {//需要关闭，二次确认
                if (jumpDialog==null) {
                    jumpDialog = new JumpDialog(this);
                    jumpDialog.onConfirmClickListener((dv) -> {
                        // Both stores are cleared because checkState counts a pattern found in
                        // either one.
                        SessionManager.getDefault().putCacheSP("patternLock", "");
                        SessionManager.getDefault().putCommonCache("patternLock", "");
                        jumpDialog.dismiss();
                    });
                    jumpDialog.onCancelClickListener(dv -> {
                        jumpDialog.dismiss();
                        // Cancel puts the switch back on, since the lock is still set.
                        sbLock.setChecked(true);
                    });
                }
                // These calls run on every show, including when the dialog is reused. The content
                // text is set after show.
                jumpDialog.setCanTouchOutSide();
                jumpDialog.show();
                jumpDialog.setOnlyContent(getString(R.string.user_shutdown_gesture_pw));
            } else {//需要打开，到指定界面
                // Both callbacks ignore what they receive and re-read the caches. If no pattern
                // gets saved, the switch falls back to off.
                mNetModelService.showPatternLock(false, new NetModelCallback() {
                    @Override
                    public void onSuccess(Object response) {
                        checkState();
                    }

                    @Override
                    public void onFail(String errMsg) {
                        checkState();
                    }
                });
            }
        });
    }

    /**
     * Nothing is built or injected here, and the code shown never uses a presenter.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }
}
