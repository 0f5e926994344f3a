/*
 * Fragment-scoped model for income records: it forwards a BasePageReq to the Api service's
 * getRecordInfo call and returns the Observable. Its own Gson and Application fields are set by
 * its members injector and cleared in onDestroy.
 */
package com.pelvitec.movie.pay.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelvitec.movie.commonservice.api.BasePageReq;
import com.pelvitec.movie.pay.mvp.contract.IncomeRecordContract;
import com.pelvitec.movie.pay.mvp.model.api.Api;

import io.reactivex.Observable;

@FragmentScope
public class IncomeRecordModel extends BaseModel implements IncomeRecordContract.Model {
    Gson mGson;
    Application mApplication;

    public IncomeRecordModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulled after the base cleanup so the destroyed model holds no reference to either
        // object.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable getRecordInfo(BasePageReq basePageReq) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getRecordInfo(basePageReq);
    }
}
