/*
 * Activity-scoped model that keeps a Gson, an Application and a UserDao built on the same
 * repository manager the base model receives. It declares no request methods of its own.
 */
package com.pelvitec.movie.user.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelvitec.movie.user.mvp.contract.SystemMessageContract;
import com.pelvitec.movie.user.mvp.model.dao.UserDao;

@ActivityScope
public class SystemMessageModel extends BaseModel implements SystemMessageContract.Model {
    Gson mGson;
    Application mApplication;

    /**
     * Created inside the constructor from the repository manager, so it exists before the factory
     * injects mGson and mApplication.
     */
    UserDao mUserDao;

    public SystemMessageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        mUserDao = new UserDao(repositoryManager);
    }


    /**
     * Clears the injected Gson and Application after BaseModel's own cleanup, so a later use sees
     * them as null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
