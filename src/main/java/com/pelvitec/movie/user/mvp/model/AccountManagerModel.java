/*
 * Holds Gson and Application references for the account-manager screen and defines no requests of
 * its own. The class extends BaseModel directly, so only its own two fields are injected, and
 * onDestroy drops them.
 */
package com.pelvitec.movie.user.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelvitec.movie.user.mvp.contract.AccountManagerContract;

@ActivityScope
public class AccountManagerModel extends BaseModel implements AccountManagerContract.Model {
    // Filled in by AccountManagerModel_Factory.
    Gson mGson;

    Application mApplication;

    public AccountManagerModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs before the injected references are cleared, so no state is left
        // reachable from this model afterwards.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

}
