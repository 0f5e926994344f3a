/*
 * Model that submits a password change. setPassword puts the ModifyPasswordq payload into a new
 * BaseReq and sends it through the Api Retrofit service taken from the repository manager. The
 * returned Observable is handed back as it is, for the caller to subscribe to. Gson and
 * Application are set into fields after construction and cleared in onDestroy.
 */
package com.pelvitec.movie.pay.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelvitec.movie.commonservice.api.BaseReq;
import com.pelvitec.movie.pay.mvp.contract.ModifyPasswordContract;
import com.pelvitec.movie.pay.mvp.model.api.Api;
import com.pelvitec.movie.pay.mvp.model.entity.req.ModifyPasswordq;

import javax.inject.Inject;

import io.reactivex.Observable;

@ActivityScope
public class ModifyPasswordModel extends BaseModel implements ModifyPasswordContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ModifyPasswordModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // These references are cleared after the base teardown, so any later use of these fields
        // sees null.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable setPassword(ModifyPasswordq modifyPasswordq) {
        // A new envelope is built on each call, so concurrent requests never share a BaseReq.
        BaseReq<ModifyPasswordq> baseReq=new BaseReq<>();
        baseReq.setData(modifyPasswordq);
        return mRepositoryManager.obtainRetrofitService(Api.class).setPassword( baseReq);

    }
}
