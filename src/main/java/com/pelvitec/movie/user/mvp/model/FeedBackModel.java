/*
 * Activity-scoped model for FeedBackContract. It holds a UserDao sharing the repository manager
 * given to its base, plus Gson and Application supplied after construction.
 */
package com.pelvitec.movie.user.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelvitec.movie.user.mvp.contract.FeedBackContract;
import com.pelvitec.movie.user.mvp.model.dao.UserDao;

@ActivityScope
public class FeedBackModel extends BaseModel implements FeedBackContract.Model {
    /**
     * Null until FeedBackModel_MembersInjector writes them.
     */
    Gson mGson;
    Application mApplication;


    UserDao mUserDao;

    public FeedBackModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);

        mUserDao = new UserDao(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The superclass cleanup goes first; then both injected references are dropped.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
