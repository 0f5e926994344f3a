package com.pelvitec.movie.user.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pelvitec.movie.commonservice.user.bean.SendCodeq;
import com.pelvitec.movie.user.mvp.model.entity.req.PasswordForgetq;

import io.reactivex.Observable;

/**
 * Resetting a forgotten password, or changing it when logged in, with a verification code.
 */
public interface ForgetPasswordContract {

    interface View extends IView {
        void modifySuccess();

        void setMobileCountryNum(String countryNum);

        void setUserVerificationText(String text);

        void setUserVerificationBackground(int id);

        void setUserVerificationEnable(boolean enable);

        boolean isUserVerficationViewNull();

        void setTips(int text);

        void setBtnText(int text);

        void showBtn(boolean is);

        void setTitleText(int titleStr);

        /** Runs callback once the human check page has loaded. */
        void waitTurnstilePageLoaded(Runnable callback);

        void reloadTurnstile();
    }

    interface Model extends IModel {
        Observable passwordForget(PasswordForgetq passwordForgetq, boolean isTourist);

        Observable getSendCode(SendCodeq sendCodeq);
    }
}
