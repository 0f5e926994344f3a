/*
 * Activity-scoped model that asks the Retrofit Api service for a share address for a card number,
 * using the repository manager kept by HBaseModel.
 */
package com.pelvitec.movie.user.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel;
import com.pelvitec.movie.common.mvp.model.api.Api;
import com.pelvitec.movie.user.mvp.contract.ShareAccessPrivilegeContract;

import io.reactivex.Observable;

@ActivityScope
public class ShareAccessPrivilegeModel extends HBaseModel implements ShareAccessPrivilegeContract.Model{

    public ShareAccessPrivilegeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable queryShareAddr(String cardNo) {

        return mRepositoryManager.obtainRetrofitService(Api.class)
                .queryShareAddr(convertBaseReq(cardNo));
    }
}
