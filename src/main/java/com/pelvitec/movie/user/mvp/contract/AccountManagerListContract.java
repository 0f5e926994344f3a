package com.pelvitec.movie.user.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * The personal data list: avatar, nickname, gender, signature, phone and email.
 */
public interface AccountManagerListContract {

    interface View extends IView {
        void setCountryCodeText(String code, String countryCodeIso);

        void showGenderRedPoint(boolean isShow);

        void setNoGender();

        void setGender(String gender);
    }

    interface Model extends IModel {
        Observable updateUserGender(String gender);
    }
}
