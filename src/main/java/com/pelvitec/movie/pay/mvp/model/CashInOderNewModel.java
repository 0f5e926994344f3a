/*
 * Activity-scoped model for exchange records: it passes a BasePageReq unchanged to the Api
 * service's findExchangeRecordPage call and returns that Observable. Gson and Application come
 * from HBaseModel.
 */
package com.pelvitec.movie.pay.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel;
import com.pelvitec.movie.commonservice.api.BasePageReq;
import com.pelvitec.movie.pay.mvp.contract.CashInOderNewContract;
import com.pelvitec.movie.pay.mvp.model.api.Api;

import io.reactivex.Observable;

@ActivityScope
public class CashInOderNewModel extends HBaseModel implements CashInOderNewContract.Model {

    public CashInOderNewModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable findExchangeRecord(BasePageReq basePageReq) {
        // No convertBaseReq wrapping here; the paging request is sent exactly as given.
        return mRepositoryManager.obtainRetrofitService(Api.class).findExchangeRecordPage(basePageReq);
    }
}
