/*
 * Fragment-scoped model for binding a bank card. One call fetches bank information for the current
 * coin type, and the other submits the user's binding details. Each call wraps its payload in a
 * BaseReq and returns the Api service's Observable.
 */
package com.pelvitec.movie.pay.mvp.model;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.data.ChannelInfoMgr;
import com.pelvitec.movie.common.model.HBaseModel;
import com.pelvitec.movie.commonservice.api.BaseReq;
import com.pelvitec.movie.pay.mvp.contract.BindBankNewContract;
import com.pelvitec.movie.pay.mvp.model.api.Api;
import com.pelvitec.movie.pay.mvp.model.entity.req.BindBankInfoq;

import io.reactivex.Observable;

@FragmentScope
public class BindBankNewModel extends HBaseModel implements BindBankNewContract.Model {

    public BindBankNewModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable getBankInfo() {
        // The request uses a raw BaseReq because its payload is whatever getCoinType() returns,
        // read from the ChannelInfoMgr singleton each time this method runs.
        BaseReq baseReq = new BaseReq<>();

        baseReq.setData(ChannelInfoMgr.getInstance().getCoinType());
        return mRepositoryManager.obtainRetrofitService(Api.class).getBankInfo(baseReq);
    }

    @Override
    public Observable setBindBankInfo(BindBankInfoq req) {
        // The request is wrapped directly in a typed BaseReq here, rather than through the
        // inherited convertBaseReq.
        BaseReq<BindBankInfoq> baseReq = new BaseReq<>();
        baseReq.setData(req);
        return mRepositoryManager.obtainRetrofitService(Api.class).setBindBankInfo(baseReq);
    }
}
