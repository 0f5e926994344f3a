/*
 * Each method gets the Api service from the repository manager and wraps its argument in a
 * BaseReq. It returns the Retrofit Observable unsubscribed, so the request is sent only when the
 * presenter subscribes. A request wrapped without an argument is built by the no-argument BaseReq
 * constructor.
 */
package com.pelvitec.movie.agent.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelvitec.movie.agent.mvp.contract.QuotaConversionContract;
import com.pelvitec.movie.agent.mvp.model.api.Api;
import com.pelvitec.movie.commonservice.api.BaseReq;

import javax.inject.Inject;

import io.reactivex.Observable;

/**
 * The game wallets (the main wallet first), their refresh and the automatic recycling switch.
 */
@ActivityScope
public class QuotaConversionModel extends BaseModel implements QuotaConversionContract.Model {
    @Inject
    public Gson mGson;
    @Inject
    public Application mApplication;

    @Inject
    public QuotaConversionModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable queryGameWallet() {
        // Sends a BaseReq built without an argument; the answer lists QuotaConversionWalletp rows.
        return mRepositoryManager.obtainRetrofitService(Api.class).queryGameWallet(new BaseReq());
    }

    @Override
    public Observable setAutoTransfer(int autoTransfer) {
        // The int is sent as the request's payload unchanged; this method does not check its
        // range.
        return mRepositoryManager.obtainRetrofitService(Api.class).setAutoTransfer(new BaseReq<>(autoTransfer));
    }

    @Override
    public Observable syncGameWallet(int platformId) {
        // platformId names the wallet to read again; the answer is one QuotaConversionWalletp.
        return mRepositoryManager.obtainRetrofitService(Api.class).syncGameWallet(new BaseReq<>(platformId));
    }
}
