/*
 * Model with one remote call, getVipAuthList. It builds its request body with HBaseModel's
 * convertBaseReq() and returns the Observable from the Api Retrofit service obtained through the
 * repository manager.
 */
package com.pelvitec.movie.pay.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel;
import com.pelvitec.movie.pay.mvp.contract.PrivilegeIntroContract;
import com.pelvitec.movie.pay.mvp.model.api.Api;

import javax.inject.Inject;

import io.reactivex.Observable;

@ActivityScope
public class PrivilegeIntroModel extends HBaseModel implements PrivilegeIntroContract.Model {

    @Inject
    public PrivilegeIntroModel(IRepositoryManager iRepositoryManager) {
        super(iRepositoryManager);
    }

    @Override
    public Observable getVipAuthList() {
        // convertBaseReq() is called with no argument, so the request carries no data supplied by
        // the caller.
        return mRepositoryManager.obtainRetrofitService(Api.class).getVipAuthList(convertBaseReq());
    }


}
