package com.pelvitec.movie.user.mvp.presenter;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.jess.arms.di.scope.ActivityScope;
import com.pelvitec.movie.common.base.HLWBasePresenter;
import com.pelvitec.movie.common.net.ResultHandleSubscriber;
import com.pelvitec.movie.commonservice.cache.entity.SessionUser;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonservice.pay.service.PayPwService;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.user.R;
import com.pelvitec.movie.user.mvp.contract.AccountManagerListContract;

import org.simple.eventbus.Subscriber;

/**
 * Presenter of the personal data list: shows the gender (set once, "1" male, "2" female), sets it
 * through the server, and verifies the pay password through the pay module's keyboard.
 */
@ActivityScope
public class AccountManagerListPresenter extends HLWBasePresenter<AccountManagerListContract.Model, AccountManagerListContract.View> {

    public AccountManagerListPresenter(AccountManagerListContract.Model model, AccountManagerListContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void init(Intent intent) {
        super.init(intent);
        showGender();
    }

    /** The extras handed on to the account screen (AccountManagerPresenter adds its own). */
    public Bundle getBundle() {
        return new Bundle();
    }

    private void showGender() {
        SessionUser user = SessionManager.getDefault().getSessionUser();
        String gender = user.getGender();
        if ("1".equals(gender)) {
            mRootView.setGender(mRootView.getHActivity().getString(R.string.user_gender_male));
        } else if ("2".equals(gender)) {
            mRootView.setGender(mRootView.getHActivity().getString(R.string.user_gender_female));
        } else {
            mRootView.setNoGender();
        }
        mRootView.showGenderRedPoint(user.isShowRed());
    }

    /** Asks for the gender; the choice is sent and then stored in the session. */
    public void showDialog() {
        String[] items = {mRootView.getHActivity().getString(R.string.user_gender_male),
                mRootView.getHActivity().getString(R.string.user_gender_female)};
        new AlertDialog.Builder(mRootView.getHActivity())
                .setTitle(R.string.user_gender_title)
                .setItems(items, (dialog, which) -> updateGender(String.valueOf(which + 1)))
                .show();
    }

    public void updateGender(String gender) {
        mModel.updateUserGender(gender).compose(composeHasLoading(mApplication, mRootView))
                .subscribe(new ResultHandleSubscriber(mApplication) {
                    @Override
                    public void onSuccessHandler(Object data) {
                        SessionUser user = SessionManager.getDefault().getSessionUser();
                        user.setGender(gender);
                        SessionManager.getDefault().setSessionUser(user);
                        showGender();
                    }
                });
    }

    /** The pay password is checked on the pay module's keyboard; a right one is confirmed. */
    public void verifyPw() {
        PayPwService payPwService = (PayPwService) ARouterUtils.convertServiceForUri("/pay/service/PayPwServiceImpI");
        if (payPwService == null) {
            return;
        }
        payPwService.showPasswordKeyboard(mRootView.getHActivity(),
                () -> mRootView.showMessage(mRootView.getHActivity().getString(R.string.user_verify_pw_success)));
    }

    @Subscriber(tag = "close_activity")
    public void closeActivity(boolean isCloseOnePage) {
        mRootView.killMyself();
    }
}
