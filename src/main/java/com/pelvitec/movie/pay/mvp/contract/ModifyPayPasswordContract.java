/*
 * Declares the view and model of the payment password change screen. The view shows errors, a
 * title and a success state, hosts a reloadable Turnstile page and controls a user verification
 * view. The model can both request a code and submit the new password.
 */
package com.pelvitec.movie.pay.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pelvitec.movie.pay.mvp.model.entity.req.ModifyPasswordq;
import com.pelvitec.movie.pay.mvp.model.entity.req.SendCodeq;
import io.reactivex.Observable;

/**
 * The ModifyPayPassword screen: what its model fetches and what its presenter shows.
 */
public interface ModifyPayPasswordContract {
    interface View extends IView {
        void setErrorText(String error);

        /**
         * Receives a Runnable to run once the Turnstile page has loaded.
         */
        void waitTurnstilePageLoaded(Runnable loadListener);

        void reloadTurnstile();

        void setTitleText(int stringId);

        /**
         * Lets the presenter check whether the verification view exists before calling the
         * setUserVerification methods.
         */
        boolean isUserVerficationViewNull();

        void setUserVerificationText(String text);

        void setUserVerificationBackground(int userVerBackG);

        void setUserVerificationEnable(boolean b);

        void setSuccess();
    }

    interface Model extends IModel {
        /**
         * Requests a code with a SendCodeq. setPassword uses the same ModifyPasswordq as
         * ModifyPasswordContract. Both return raw Observables.
         */
        Observable getSendCode(SendCodeq sendCodeq);

        Observable setPassword(ModifyPasswordq modifyPasswordq);
    }
}
