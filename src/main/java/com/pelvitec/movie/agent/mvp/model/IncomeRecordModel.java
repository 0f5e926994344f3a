/*
 * The income record model. It passes the repository manager to BaseModel and adds only two
 * injected fields.
 */
package com.pelvitec.movie.agent.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelvitec.movie.agent.mvp.contract.IncomeRecordContract;

import javax.inject.Inject;

@FragmentScope
public class IncomeRecordModel extends BaseModel implements IncomeRecordContract.Model {
    /**
     * This field and mApplication are filled after construction, so the constructor cannot use
     * either.
     */
    @Inject
    public Gson mGson;
    @Inject
    public Application mApplication;

    @Inject
    public IncomeRecordModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
