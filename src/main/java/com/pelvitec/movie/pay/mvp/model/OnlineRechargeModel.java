/*
 * Model that fetches payment information. getPaymentInfo passes the caller's BasePageReq to the
 * Api Retrofit service from the repository manager and returns the resulting Observable. Gson and
 * Application are set into fields after construction and cleared in onDestroy.
 */
package com.pelvitec.movie.pay.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelvitec.movie.commonservice.api.BasePageReq;
import com.pelvitec.movie.pay.mvp.contract.OnlineRechargeContract;
import com.pelvitec.movie.pay.mvp.model.api.Api;

import javax.inject.Inject;

import io.reactivex.Observable;

/**
 * The scope is FragmentScope here, not the ActivityScope used by the other models in this package.
 */
@FragmentScope
public class OnlineRechargeModel extends BaseModel implements OnlineRechargeContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public OnlineRechargeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable getPaymentInfo(BasePageReq basePageReq) {
        // The password models wrap their payload in a new BaseReq, but this method passes the
        // caller's BasePageReq through unchanged.
        return mRepositoryManager.obtainRetrofitService(Api.class).getPaymentInfo(basePageReq);

    }
}
