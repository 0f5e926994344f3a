/*
 * The model sends the nickname as an already-built JSON string, and the view is told of success
 * with a result string.
 */
package com.pelvitec.movie.user.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * Changing the nickname.
 */
public interface ModifyNickNameContract {

    interface View extends IView {
        void modifyNicknameSuccess(String result);
    }

    interface Model extends IModel {
        Observable setUserNickname(String jsonString);
    }
}
