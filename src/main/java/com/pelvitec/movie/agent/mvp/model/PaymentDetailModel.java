/*
 * The payment detail screen's model. It passes the repository manager to BaseModel and declares no
 * calls of its own.
 */
package com.pelvitec.movie.agent.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelvitec.movie.agent.mvp.contract.PaymentDetailContract;

import javax.inject.Inject;

@ActivityScope
public class PaymentDetailModel extends BaseModel implements PaymentDetailContract.Model {
    /**
     * Set, with mApplication, only after the constructor has run.
     */
    @Inject
    public Gson mGson;
    @Inject
    public Application mApplication;

    @Inject
    public PaymentDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
