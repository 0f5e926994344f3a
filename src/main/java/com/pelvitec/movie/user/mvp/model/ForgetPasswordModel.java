/*
 * Model for resetting a password. Both calls pass their request objects to a UserDao built from
 * the same repository manager and return its Observable unchanged.
 */
package com.pelvitec.movie.user.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelvitec.movie.commonservice.user.bean.SendCodeq;
import com.pelvitec.movie.user.mvp.contract.ForgetPasswordContract;
import com.pelvitec.movie.user.mvp.model.dao.UserDao;
import com.pelvitec.movie.user.mvp.model.entity.req.PasswordForgetq;

import io.reactivex.Observable;

@ActivityScope
public class ForgetPasswordModel extends BaseModel implements ForgetPasswordContract.Model {
    Gson mGson;
    Application mApplication;
    UserDao mUserDao;

    public ForgetPasswordModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // The DAO is built in the constructor, so it exists before the Gson and Application fields
        // are set after construction.
        mUserDao = new UserDao(repositoryManager);

    }

    /**
     * Drops the Gson and Application references when the model is torn down. mUserDao is left in
     * place.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable passwordForget(PasswordForgetq passwordForgetq, boolean isTourist) {
        return mUserDao.passwordForget(passwordForgetq,isTourist);
    }

    @Override
    public Observable getSendCode(SendCodeq sendCodeq) {
        return  mUserDao.getSendCode(sendCodeq);
    }

}
