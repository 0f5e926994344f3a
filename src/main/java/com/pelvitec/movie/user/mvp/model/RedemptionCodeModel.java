/*
 * Activity-scoped model implementing RedemptionCodeContract.Model. It wraps a UserDao built from
 * the injected repository manager and forwards an entered code to it, returning the DAO's
 * Observable unchanged. Gson and Application are field-injected after construction and released in
 * onDestroy.
 */
package com.pelvitec.movie.user.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelvitec.movie.user.mvp.contract.RedemptionCodeContract;
import com.pelvitec.movie.user.mvp.model.dao.UserDao;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * 兑换码兑换
 */
@ActivityScope
public class RedemptionCodeModel  extends BaseModel implements  RedemptionCodeContract.Model {
    UserDao mUserDao;

    @Inject
    public RedemptionCodeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // The DAO is built over the same repository manager that the base class receives.
        mUserDao = new UserDao(repositoryManager);
    }

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These fields are cleared after super.onDestroy(), so any later use of them sees null.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable setRedemptionInfo(String code) {
        return mUserDao.setRedemptionCode(code);
    }
}
