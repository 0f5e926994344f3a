/*
 * Runs a pay-password screen as a step flow kept in stepType: init picks the first step from the
 * intent, setStatus acts on each submit, and the back handlers step back or close. Step 1 sends
 * the old password alone through the model's setPassword and moves on only on success. Step 2
 * keeps the new password, and step 3 checks the confirmation and sends the change, with an
 * optional captcha. Each request goes out only from the view's waitTurnstilePageLoaded callback,
 * and the turnstile is reloaded after failures.
 */
package com.pelvitec.movie.pay.mvp.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.common.use.util.StringUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvitec.movie.common.base.HLWBasePresenter;
import com.pelvitec.movie.common.net.ResultHandleSubscriber;
import com.pelvitec.movie.commonres.utils.SetCacheDataManager;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.pay.R;
import com.pelvitec.movie.pay.mvp.contract.ModifyPasswordContract;
import com.pelvitec.movie.pay.mvp.model.entity.req.ModifyPasswordq;
import com.pelvitec.movie.pay.mvp.ui.activity.ModifyPasswordActivity;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

@ActivityScope
public class ModifyPasswordPresenter extends HLWBasePresenter<ModifyPasswordContract.Model, ModifyPasswordContract.View> {

    private String oldPassword;
    private String newPassword;
    private boolean isMobile;

    public ModifyPasswordPresenter(ModifyPasswordContract.Model model, ModifyPasswordContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The bundle should carry type, DATA and is_mobile, which init reads back.
     */
    public static void startActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, ModifyPasswordActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void init(Intent data) {
        super.init(data);
        // getExtras() returns null when the intent has no extras, so callers must supply them or
        // the next line throws.
        Bundle bundle = data.getExtras();
        type = bundle.getInt("type");
        invationCode = bundle.getString("DATA");
        isMobile = bundle.getBoolean("is_mobile");
        // Type 101 starts at old-password entry; any other type skips to step 2 and leaves
        // oldPassword null, so the final request carries no previous password.
        if (type == 101){
            setOneStep();
        }else {
            setTwoStep();
        }
    }

    private int stepType;//1：输入旧密码，2：输入新密码，3：确认新密码
    private int type;
    private String invationCode;

    /**
     * Called on each submit; it acts on the current step and does nothing while stepType is still
     * 0.
     */
    public void setStatus() {
        if (stepType == 1) {
            oldPassword = mRootView.getPassword();
            // Does not advance here; setFirstPassword moves to step 2 only when the server accepts
            // the old password.
            setFirstPassword();

        } else if (stepType == 2) {
            newPassword = mRootView.getPassword();
            // Rejects a new password equal to the old one and stays on step 2. The old value goes
            // through StringUtils.emptyString because oldPassword is null when the flow began at
            // step 2.
            if (newPassword.equals(StringUtils.emptyString(oldPassword))) {
                mRootView.showMessage(mRootView.getHActivity().getString(R.string.pay_old_pw_tips));
                return;
            }
            setThreeStep();
        } else if (stepType == 3) {
            setPassword();
        }
    }

    /**
     * Returns true when the back key was handled. Step 3 returns to step 2 and keeps the typed new
     * password, and steps 1 and 2 close the screen. Any other value, such as 0 before init,
     * returns false so the default back handling runs.
     */
    public boolean setKeyDownBack() {
        if (stepType == 3) {
            setStepType(2);
            showNoClearTwoStep();
            return true;
        } else if (stepType == 1 || stepType == 2) {
            mRootView.killMyself();
            return true;
        }
        return false;
    }

    public void setOneStep() {
        stepType = 1;
        mRootView.showOneStep();
    }

    public void setTwoStep() {
        stepType = 2;
        mRootView.showTwoStep();
    }

    public void setThreeStep() {
        stepType = 3;
        mRootView.showThreeStep();
    }


    public void setPassword() {
        ModifyPasswordq passwordq = new ModifyPasswordq();
        // The step 3 input must match the password kept from step 2 exactly, or the user stays on
        // step 3 with a message.
        if (!newPassword.equals(mRootView.getPassword())) {
            mRootView.showMessage(mRootView.getHActivity().getString(R.string.pay_new_pw_tips));
            return;
        }
        // Captcha and account type are sent only when DATA held a code; the type is 0 when
        // is_mobile was true and 1 otherwise.
        if (!TextUtils.isEmpty(invationCode)) {
            passwordq.setCaptcha(StringUtils.emptyString(invationCode));
            passwordq.setAccountType(isMobile ? 0 : 1);
        }
        passwordq.setPrePassword(oldPassword);
        passwordq.setPassword(newPassword);
        mRootView.showNewDialog();
        // The request is built now but sent only once the view reports the turnstile page loaded,
        // and the dialog shown above covers that wait.
        mRootView.waitTurnstilePageLoaded(() -> {
            mModel.setPassword(passwordq).compose(compose(mApplication, mRootView))
                    .subscribe(new ResultHandleSubscriber<Object>(mApplication) {

                        @Override
                        public void onSuccessHandler(Object o) {

                            // The view can be gone by the time the response arrives, so the
                            // callback returns without touching it.
                            if (mRootView == null){
                                return;
                            }
                            mRootView.hiddenNewDialog();
                            // Keeps the local cached pay password in line with hasPw: saved when
                            // it is true, cleared when it is false.
                            if (mRootView.hasPw()) {
                                SetCacheDataManager.INSTANCE.savePayPassword(newPassword);
                            } else {
                                SetCacheDataManager.INSTANCE.clearPayPassword();
                            }
                            EventBus.getDefault().post(true,"close_password");
                            EventBus.getDefault().post(1,"refresh_userInfo");
                            // Reads the session user as it stands after success; the message says
                            // "set" when no withdraw password is flagged and "modified" otherwise.
                            if (!SessionManager.getDefault().getSessionUser().isWithdrawPwd()) {
                                mRootView.showMessage(mRootView.getHActivity().getString(R.string.success_set_pw));
                            } else {
                                mRootView.showMessage(mRootView.getHActivity().getString(R.string.success_modify_pw));
                            }
                            // Only the captcha path posts close_modify_password, which
                            // closeActivity below also listens for.
                            if (!TextUtils.isEmpty(getInvationCode())){
                                EventBus.getDefault().post(true,"close_modify_password");
                            }
                            mRootView.killMyself();
                        }

                        @Override
                        public void onErrorHandlerCode(String msg) {
                            super.onErrorHandlerCode(msg);
                            // Reloading the turnstile lets the user retry from step 3 without
                            // leaving the screen.
                            mRootView.hiddenNewDialog();
                            mRootView.reloadTurnstile();
                        }
                    });

        });
    }

    /**
     * Checks the old password with a request that carries only prePassword, through the same model
     * call used for the final change.
     */
    public void setFirstPassword() {

        ModifyPasswordq passwordq = new ModifyPasswordq();
        passwordq.setPrePassword(oldPassword);
        mRootView.showNewDialog();
        mRootView.waitTurnstilePageLoaded(() -> {
            mModel.setPassword(passwordq).compose(compose(mApplication, mRootView))
                    .subscribe(new ResultHandleSubscriber<Object>(mApplication) {

                        @Override
                        public void onSuccessHandler(Object o) {
                            mRootView.hiddenNewDialog();
                            // Reloads the turnstile before step 2, so the final request waits on a
                            // freshly loaded page.
                            mRootView.reloadTurnstile();
                            setTwoStep();
                        }

                        @Override
                        public void onErrorHandlerMsg(String msg) {
                            super.onErrorHandlerMsg(msg);
                            mRootView.hiddenNewDialog();
                            mRootView.reloadTurnstile();
                        }
                    });
        });
    }


    public void setTitle() {
        // The title reads "set" when the session user has no withdraw password and "modify"
        // otherwise.
        if (!SessionManager.getDefault().getSessionUser().isWithdrawPwd()) {
            mRootView.setTitleText(R.string.user_set_pay_password);
        } else {
            mRootView.setTitleText(R.string.user_modify_pay_password);
        }
    }

    /**
     * Steps back or closes like setKeyDownBack, for the title bar's left button, but reports
     * nothing back.
     */
    public void setLeftTitleOnClick() {
        if (stepType == 3) {
            setStepType(2);
            showNoClearTwoStep();
        } else if (stepType == 1 || stepType == 2) {
            mRootView.killMyself();
        }
    }

    public void showNoClearTwoStep() {
        // Shows step 2 with newPassword filled back in rather than an empty field.
        mRootView.setNoClearDataTwoStep(newPassword);
    }


    /**
     * Changes only the field; callers must update the view themselves, as the back handlers do
     * with showNoClearTwoStep.
     */
    public void setStepType(int index) {
        stepType = index;
    }

    public String getInvationCode() {
        return invationCode;
    }

    @Subscriber(tag = "close_modify_password")
    public void closeActivity(boolean isClose ){
        mRootView.killMyself();
    }

}
