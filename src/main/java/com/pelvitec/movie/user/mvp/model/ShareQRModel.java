/*
 * Activity-scoped model that requests a share address from the Retrofit Api service. It makes the
 * same queryShareAddr call as ShareAccessPrivilegeModel, keyed by an account string.
 */
package com.pelvitec.movie.user.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel;
import com.pelvitec.movie.common.mvp.model.api.Api;
import com.pelvitec.movie.user.mvp.contract.ShareQRContract;

import io.reactivex.Observable;

@ActivityScope
public class ShareQRModel extends HBaseModel implements ShareQRContract.Model {

    public ShareQRModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The account goes through the inherited convertBaseReq first, and the returned Observable is
     * left for the caller to subscribe.
     */
    @Override
    public Observable queryShareAddr(String account) {
        return mRepositoryManager.obtainRetrofitService(Api.class)
                .queryShareAddr(convertBaseReq(account));
    }
}
