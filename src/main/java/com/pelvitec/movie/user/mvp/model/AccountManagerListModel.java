/*
 * Sends a gender change for the current user through the Retrofit Api service that the repository
 * manager supplies, and returns the resulting Observable to the caller. The Gson and Application
 * fields are assigned by the factory after construction and set to null in onDestroy, so they can
 * be used only between injection and teardown.
 */
package com.pelvitec.movie.user.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel;
import com.pelvitec.movie.user.mvp.contract.AccountManagerListContract;
import com.pelvitec.movie.user.mvp.model.api.Api;

import io.reactivex.Observable;

@ActivityScope
public class AccountManagerListModel extends HBaseModel implements AccountManagerListContract.Model {

    // Filled in by AccountManagerListModel_Factory.
    Gson mGson;

    Application mApplication;

    public AccountManagerListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, and then the two references held by this class are
        // released.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable updateUserGender(String gender) {
        // The gender string goes through convertBaseReq, inherited from HBaseModel, before it
        // reaches Api.updateUserGender. The raw Observable type leaves the response type to the
        // subscriber.
        return mRepositoryManager.obtainRetrofitService(Api.class)
                .updateUserGender(convertBaseReq(gender));
    }
}
