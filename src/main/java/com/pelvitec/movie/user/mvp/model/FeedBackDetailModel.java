/*
 * Activity-scoped model for FeedBackDetailContract. It keeps a UserDao built on the same
 * repository manager as its base, plus Gson and Application set after construction.
 */
package com.pelvitec.movie.user.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelvitec.movie.user.mvp.contract.FeedBackDetailContract;
import com.pelvitec.movie.user.mvp.model.dao.UserDao;

@ActivityScope
public class FeedBackDetailModel extends BaseModel implements FeedBackDetailContract.Model {
    /**
     * Both are null until FeedBackDetailModel_MembersInjector assigns them.
     */
    Gson mGson;
    Application mApplication;

    UserDao mUserDao;

    public FeedBackDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        mUserDao = new UserDao(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first; the two injected references are then cleared.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
