/*
 * A contract for a three-page flow. The view has init, show and switch methods for the log-in,
 * register and verification pages; getters for the typed number, country codes and invitation
 * codes; and setters for the code buttons. The model wraps the phone check, code sending,
 * register, log-in and fast log-in.
 */
package com.pelvitec.movie.user.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pelvitec.movie.commonservice.user.bean.PhoneCheckq;
import com.pelvitec.movie.commonservice.user.bean.SendCodeq;
import com.pelvitec.movie.user.mvp.model.entity.rep.PhoneCheckp;
import com.pelvitec.movie.user.mvp.model.entity.req.FastLoginq;
import com.pelvitec.movie.user.mvp.model.entity.req.Loginq;
import com.pelvitec.movie.user.mvp.model.entity.req.Registerq;

import io.reactivex.Observable;

/**
 * Log in and register with its three pages: log in, register and the verification code.
 */
public interface LoginRegisterContract {

    interface View extends IView {
        void initRegisterView();

        void initVerficationView();

        void initLoginView();

        void showLoginView();

        void showRegisterView();

        void showVerficaitonView();

        String getVerficationCountryCode();

        void setVerficationCodeText(String text);

        void setVerficationCodeEnable(boolean bool);

        void lunchActivity();

        String getLoginMobileNum();

        String getLoginCountryCode();

        void setLoginVerficationCodeText(String text);

        void setLoginVerficationCodeEnable(boolean bool);

        void lunchLoginToRegister();

        void lunchRegisterToLogin();

        void lunchRegisterToVerfication();

        void lunchVerficationToRegister();

        /**
         * Country name and dialling code are set separately for log-in and register, so each page
         * keeps its own choice.
         */
        void setLoginCountry(String country);

        void setRegisterCountry(String country);

        void setLoginCountryCode(String countryCode);

        void setRegisterCountryCode(String countryCode);

        void isLoginPhoneRegister(boolean isPhone);

        void hideTitleRightText();

        String getAppInvitationCode();

        Boolean isRegisterMobile();

        Boolean isLoginMobile();

        String getCountryCode();

        void waitTurnstilePageLoaded(Runnable runnable);

        void reloadTurnstile();

        void onPhoneCheckSuccess(PhoneCheckp data, boolean isNextMobile);

        String getInvitationCode();

        String getMobileNum();

        void initNoticePop();
    }

    /**
     * Every method returns a raw Observable, so subscribers cast the emitted value themselves and
     * a type mismatch only shows at run time.
     */
    interface Model extends IModel {
        Observable isPhoneNum(PhoneCheckq phoneCheckq);

        Observable getSendCode(SendCodeq sendCodeq);

        Observable registerPhone(Registerq registerq);

        Observable login(Loginq loginq);

        /**
         * fastLogin takes its own FastLoginq request, separate from login's Loginq.
         */
        Observable fastLogin(FastLoginq fastLoginq);
    }
}
