/*
 * Fragment-scoped model for binding an Alipay account: it takes a BindAlipayInfoq request, sends
 * it to the Api service and returns that call's Observable to the caller.
 */
package com.pelvitec.movie.pay.mvp.model;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel;
import com.pelvitec.movie.pay.mvp.contract.BindAlipayNewContract;
import com.pelvitec.movie.pay.mvp.model.api.Api;
import com.pelvitec.movie.pay.mvp.model.entity.req.BindAlipayInfoq;

import io.reactivex.Observable;

@FragmentScope
public class BindAlipayNewModel extends HBaseModel implements BindAlipayNewContract.Model {

    public BindAlipayNewModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable setBindAlipayInfo(BindAlipayInfoq req) {
        // The Api service is requested from the repository manager on every call, and the
        // inherited convertBaseReq prepares the request before it is sent.
        return mRepositoryManager.obtainRetrofitService(Api.class).setBindAlipayInfo(convertBaseReq(req));
    }
}
