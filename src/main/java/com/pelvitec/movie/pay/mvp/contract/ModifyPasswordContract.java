/*
 * Declares the view and model of a password change screen. The view moves through three step
 * methods, shows and hides a dialog, reports the entered password and whether one already exists,
 * and hosts a Turnstile page that can be reloaded. The model submits a ModifyPasswordq.
 */
package com.pelvitec.movie.pay.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.pelvitec.movie.pay.mvp.model.entity.req.ModifyPasswordq;
import io.reactivex.Observable;

/**
 * The ModifyPassword screen: what its model fetches and what its presenter shows.
 */
public interface ModifyPasswordContract {
    interface View extends IView {
        String getPassword();

        void showOneStep();

        void showTwoStep();

        void showThreeStep();

        void showNewDialog();

        /**
         * The Runnable is meant to run once the Turnstile page has loaded, so work that needs that
         * page can wait for it.
         */
        void waitTurnstilePageLoaded(Runnable loadListener);

        void hiddenNewDialog();

        boolean hasPw();

        void reloadTurnstile();

        void setTitleText(int stringId);

        /**
         * Takes the old value as a String when moving to the second step.
         */
        void setNoClearDataTwoStep(String old);
    }

    interface Model extends IModel {
        Observable setPassword(ModifyPasswordq modifyPasswordq);
    }
}
