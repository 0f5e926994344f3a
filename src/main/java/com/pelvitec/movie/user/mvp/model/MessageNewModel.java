/*
 * Activity-scoped model with no calls of its own. It keeps the injected Gson and Application in
 * its own fields and clears them on teardown.
 */
package com.pelvitec.movie.user.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelvitec.movie.user.mvp.contract.MessageNewContract;

@ActivityScope
public class MessageNewModel extends BaseModel implements MessageNewContract.Model {
    Gson mGson;
    Application mApplication;

    public MessageNewModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Calls the base teardown first, then drops both references. Any later use of mGson or
     * mApplication on this instance sees null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
