/*
 * Activity-scoped model for TestContract that keeps an injected Gson and Application and drops
 * both when destroyed.
 */
package com.pelvitec.movie.user.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelvitec.movie.user.mvp.contract.TestContract;

@ActivityScope
public class TestModel extends BaseModel implements TestContract.Model {
    /**
     * Package-private so TestModel_MembersInjector in this package can assign it after
     * construction.
     */
    Gson mGson;
    Application mApplication;

    public TestModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Nulls both injected references after BaseModel's own cleanup.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
