/*
 * Model with no remote calls of its own. It only passes the repository manager to BaseModel and
 * holds Gson and Application values that are set after construction. onDestroy calls the base
 * teardown first and then sets both of those fields to null.
 */
package com.pelvitec.movie.pay.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelvitec.movie.pay.mvp.contract.NotExistContract;

import javax.inject.Inject;

@ActivityScope
public class NotExistModel extends BaseModel implements NotExistContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public NotExistModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
