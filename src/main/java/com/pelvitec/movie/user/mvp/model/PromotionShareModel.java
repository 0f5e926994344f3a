/*
 * Activity-scoped model for promotion sharing data. Three queries go to a UserDao built from the
 * repository manager. The share-address query converts its JSON body with the inherited
 * convertBaseReq and calls the common module's Api Retrofit service directly. Each method returns
 * the resulting Observable untouched.
 */
package com.pelvitec.movie.user.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel;
import com.pelvitec.movie.common.mvp.model.api.Api;
import com.pelvitec.movie.user.mvp.contract.PromotionShareContract;
import com.pelvitec.movie.user.mvp.model.dao.UserDao;

import io.reactivex.Observable;

@ActivityScope
public class PromotionShareModel extends HBaseModel implements PromotionShareContract.Model {
    Gson mGson;
    Application mApplication;
    UserDao mUserDao;

    public PromotionShareModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        mUserDao = new UserDao(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // this.mGson and this.mApplication refer to the fields declared in this class, so these
        // are the ones cleared after the base cleanup.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable getFunctionInfo() {
        return mUserDao.getFunctionInfo();
    }

    @Override
    public Observable getEveryDayTaskInfo() {
        return mUserDao.getEveryDayTaskInfo();
    }

    @Override
    public Observable queryShareAddr(String bodyJson) {
        // This call uses the common module's Api interface, imported here, rather than the user
        // module's.
        return mRepositoryManager.obtainRetrofitService(Api.class).queryShareAddr(convertBaseReq(bodyJson));
    }

    @Override
    public Observable getUserInfo() {
        return mUserDao.getUserInfo();
    }


}
