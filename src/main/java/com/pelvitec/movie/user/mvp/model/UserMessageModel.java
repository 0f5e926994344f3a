/*
 * Activity-scoped model for UserMessageContract that holds an injected Gson and Application and
 * releases them on destroy.
 */
package com.pelvitec.movie.user.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelvitec.movie.user.mvp.contract.UserMessageContract;

@ActivityScope
public class UserMessageModel extends BaseModel implements UserMessageContract.Model {
    /**
     * Left package-private so UserMessageModel_MembersInjector can assign it after construction.
     */
    Gson mGson;
    Application mApplication;

    public UserMessageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Nulls both injected references once BaseModel's cleanup has run.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
