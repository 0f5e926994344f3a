/*
 * Model that looks up a payment result. getPaymentResultInfo turns the serial number into a
 * request with HBaseModel's convertBaseReq and returns the Observable from the Api service's
 * getResultInfo.
 */
package com.pelvitec.movie.pay.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel;
import com.pelvitec.movie.pay.mvp.contract.SelectPayContract;
import com.pelvitec.movie.pay.mvp.model.api.Api;

import javax.inject.Inject;

import io.reactivex.Observable;

@ActivityScope
public class SelectPayModel extends HBaseModel implements SelectPayContract.Model {

    @Inject
    public SelectPayModel(IRepositoryManager iRepositoryManager) {
        super(iRepositoryManager);
    }

    @Override
    public Observable getPaymentResultInfo(String serialNo) {
        // The public method name differs from the Api method it calls, getResultInfo. The
        // serialNo, null included, goes through convertBaseReq unchecked.
        return mRepositoryManager.obtainRetrofitService(Api.class).getResultInfo(convertBaseReq(serialNo));
    }
}
