/*
 * Activity-scoped model for cash-in orders: it sends a paged request to the Api service's agent
 * cash-in endpoint and returns the Observable. It keeps its own Gson and Application, filled in by
 * its members injector.
 */
package com.pelvitec.movie.pay.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelvitec.movie.commonservice.api.BasePageReq;
import com.pelvitec.movie.pay.mvp.contract.CashInOderContract;
import com.pelvitec.movie.pay.mvp.model.api.Api;

import io.reactivex.Observable;

@ActivityScope
public class CashInOderModel extends BaseModel implements CashInOderContract.Model {
    Gson mGson;
    Application mApplication;

    public CashInOderModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base cleanup so a destroyed model keeps no reference to either object.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable getCashInOrderInfo(BasePageReq req) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getAgentCashInOrderInfo(req);
    }
}
