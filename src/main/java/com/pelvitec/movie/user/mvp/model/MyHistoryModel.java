/*
 * Fragment-scoped model that declares only Gson and Application fields, which its factory fills
 * after construction; it adds no data calls beyond its contract.
 */
package com.pelvitec.movie.user.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelvitec.movie.user.mvp.contract.MyHistoryContract;

@FragmentScope
public class MyHistoryModel extends BaseModel implements MyHistoryContract.Model {
    Gson mGson;
    Application mApplication;

    public MyHistoryModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs before the two references are cleared, so the model no longer
        // holds them once destroyed.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }


}
