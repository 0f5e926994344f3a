/*
 * Serves withdrawal audit data. Each method fetches the Api service from the repository manager
 * and sends a request built by convertBaseReq with no extra argument, returning the call as a raw
 * Observable. One instance lives per activity scope.
 */
package com.pelvitec.movie.pay.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel;
import com.pelvitec.movie.pay.mvp.contract.WithdrawCheckContract;
import com.pelvitec.movie.pay.mvp.model.api.Api;

import io.reactivex.Observable;

@ActivityScope
public class WithdrawCheckModel extends HBaseModel implements WithdrawCheckContract.Model {
    public WithdrawCheckModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable findAuditRecord() {
        // findAuditDescription below follows the same pattern against a different Api endpoint.
        return mRepositoryManager.obtainRetrofitService(Api.class).findAuditRecord(convertBaseReq());
    }

    @Override
    public Observable findAuditDescription() {
        return mRepositoryManager.obtainRetrofitService(Api.class).findAuditDescription(convertBaseReq());
    }
}
