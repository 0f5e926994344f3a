/*
 * Requests a logout through a UserDao that the constructor builds from the repository manager.
 * Because the DAO comes from the constructor, it is ready before any field injection runs. Gson
 * and Application are assigned afterwards by the factory and released in onDestroy.
 */
package com.pelvitec.movie.user.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelvitec.movie.user.mvp.contract.ClearCacheContract;
import com.pelvitec.movie.user.mvp.model.dao.UserDao;

import io.reactivex.Observable;

@ActivityScope
public class ClearCacheModel extends BaseModel implements ClearCacheContract.Model {

    // Filled in by ClearCacheModel_Factory.
    Gson mGson;

    Application mApplication;

    UserDao mUserDao;

    public ClearCacheModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // Built here from the same repository manager the base class receives, rather than
        // injected, so it exists as soon as the constructor returns.
        mUserDao = new UserDao(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first, and only the two injected references are cleared afterwards.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable getLogout() {
        return mUserDao.getLogout();
    }
}
