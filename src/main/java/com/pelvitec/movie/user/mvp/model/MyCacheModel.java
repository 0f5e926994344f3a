/*
 * Activity-scoped model that holds the Gson and Application its factory sets after construction;
 * it declares no data calls of its own.
 */
package com.pelvitec.movie.user.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelvitec.movie.user.mvp.contract.MyCacheContract;

@ActivityScope
public class MyCacheModel extends BaseModel implements MyCacheContract.Model {
    Gson mGson;
    Application mApplication;

    public MyCacheModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first, and then both references are dropped so a destroyed model no
        // longer holds them.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
