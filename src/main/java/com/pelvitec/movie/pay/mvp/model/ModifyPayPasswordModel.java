/*
 * Model with two remote calls, getSendCode and setPassword. Each call wraps its request object as
 * the data of a new BaseReq. It then calls the matching method on the Api Retrofit service from
 * the repository manager and returns that Observable unchanged. The class declares no fields of
 * its own and takes everything else from HBaseModel.
 */
package com.pelvitec.movie.pay.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel;
import com.pelvitec.movie.commonservice.api.BaseReq;
import com.pelvitec.movie.pay.mvp.contract.ModifyPayPasswordContract;
import com.pelvitec.movie.pay.mvp.model.api.Api;
import com.pelvitec.movie.pay.mvp.model.entity.req.ModifyPasswordq;
import com.pelvitec.movie.pay.mvp.model.entity.req.SendCodeq;

import javax.inject.Inject;

import io.reactivex.Observable;

@ActivityScope
public class ModifyPayPasswordModel extends HBaseModel implements ModifyPayPasswordContract.Model {

    @Inject
    public ModifyPayPasswordModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public Observable getSendCode(SendCodeq sendCodeq) {
        BaseReq<SendCodeq> baseReq=new BaseReq<>();
        baseReq.setData(sendCodeq);
        // The SendCodeq is not checked here; whatever the caller passes, null included, becomes
        // the BaseReq data.
        return mRepositoryManager.obtainRetrofitService(Api.class).getSendCode(baseReq);
    }

    @Override
    public Observable setPassword(ModifyPasswordq modifyPasswordq) {
        // This call sends the same ModifyPasswordq payload to the same Api.setPassword endpoint
        // that ModifyPasswordModel.setPassword uses.
        BaseReq<ModifyPasswordq> baseReq=new BaseReq<>();
        baseReq.setData(modifyPasswordq);
        return mRepositoryManager.obtainRetrofitService(Api.class).setPassword( baseReq);
    }
}
