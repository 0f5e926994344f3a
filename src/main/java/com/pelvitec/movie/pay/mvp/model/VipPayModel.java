/*
 * Turns each payment-related query into a network call. Every method fetches the Api service from
 * the repository manager and passes it a request built by convertBaseReq, either with no argument
 * or wrapping the caller's single value. Results come back as raw Observables, so subscribers must
 * map or cast what they receive. One instance lives per fragment scope.
 */
package com.pelvitec.movie.pay.mvp.model;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel;
import com.pelvitec.movie.commonservice.pay.bean.req.PayResultq;
import com.pelvitec.movie.pay.mvp.contract.VipPayContract;
import com.pelvitec.movie.pay.mvp.model.api.Api;

import io.reactivex.Observable;

@FragmentScope
public class VipPayModel extends HBaseModel implements VipPayContract.Model {

    public VipPayModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable queryAgentGoodsList() {
        // The service is obtained again on every call rather than kept in a field, so any reuse is
        // up to the repository manager.
        return mRepositoryManager.obtainRetrofitService(Api.class).queryAgentGoodsList(convertBaseReq());
    }

    @Override
    public Observable getVIPInfo() {
        return mRepositoryManager.obtainRetrofitService(Api.class).getVipInfo(convertBaseReq());
    }

    @Override
    public Observable queryLivePayList() {
        return mRepositoryManager.obtainRetrofitService(Api.class).queryLivePayList(convertBaseReq());
    }

    @Override
    public Observable getOrderInfo(PayResultq payResultq) {
        // The PayResultq object is folded into the request by convertBaseReq. getOrderLiveInfo
        // below does the same for the live-order endpoint.
        return mRepositoryManager.obtainRetrofitService(Api.class).getOrderInfo(convertBaseReq(payResultq));
    }

    @Override
    public Observable getOrderLiveInfo(PayResultq payResultq) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getOrderLiveInfo(convertBaseReq(payResultq));
    }

    @Override
    public Observable getPaymentResultInfo(String orderCode) {
        // The Api method called here is getResultInfo, not a method of the same name, and it
        // receives the order code wrapped by convertBaseReq.
        return mRepositoryManager.obtainRetrofitService(Api.class).getResultInfo(convertBaseReq(orderCode));
    }

    @Override
    public Observable queryWalletGoodsList() {
        return mRepositoryManager.obtainRetrofitService(Api.class).queryWalletGoodsList(convertBaseReq());
    }

    @Override
    public Observable getCoin(Integer coins) {
        // The coin count is passed as a boxed Integer and wrapped by convertBaseReq like the other
        // single arguments.
        return mRepositoryManager.obtainRetrofitService(Api.class).getCoin(convertBaseReq(coins));
    }
}
