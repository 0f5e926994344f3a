/*
 * Fetches the balance for one agent. getBalanceInfo obtains the Api service from the repository
 * manager and calls getAgentBalanceInfo with a request built from agentId by convertBaseReq. One
 * instance lives per activity scope.
 */
package com.pelvitec.movie.pay.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel;
import com.pelvitec.movie.pay.mvp.contract.WalletNewContract;
import com.pelvitec.movie.pay.mvp.model.api.Api;

import io.reactivex.Observable;

@ActivityScope
public class WalletNewModel extends HBaseModel implements WalletNewContract.Model {

    public WalletNewModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable getBalanceInfo(String agentId) {
        return mRepositoryManager.obtainRetrofitService(Api.class).getAgentBalanceInfo(convertBaseReq(agentId));
    }
}
