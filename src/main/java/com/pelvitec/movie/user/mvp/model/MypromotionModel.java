/*
 * Activity-scoped model that passes promotion paging requests to a UserDao built from the same
 * repository manager it gives BaseModel. Its factory sets Gson and Application, and onDestroy
 * clears them.
 */
package com.pelvitec.movie.user.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelvitec.movie.commonservice.api.BasePageReq;
import com.pelvitec.movie.user.mvp.contract.MypromotionContract;
import com.pelvitec.movie.user.mvp.model.dao.UserDao;

import io.reactivex.Observable;

@ActivityScope
public class MypromotionModel extends BaseModel implements MypromotionContract.Model {
    Gson mGson;
    Application mApplication;
    UserDao mUserDao;

    public MypromotionModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // The DAO is built in the constructor, before any field injection, so it is ready as soon
        // as the model exists.
        mUserDao = new UserDao(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable getPromotionInfo(BasePageReq basePageReq) {
        // The BasePageReq goes through unchanged, and the Observable comes straight from
        // UserDao.getPromotions, so its results and errors are those of that call.
        return mUserDao.getPromotions(basePageReq);
    }
}
