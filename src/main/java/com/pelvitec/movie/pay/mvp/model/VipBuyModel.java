/*
 * Meets VipBuyContract.Model without adding any members. It only passes the repository manager to
 * HBaseModel, with one instance per activity scope.
 */
package com.pelvitec.movie.pay.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel;
import com.pelvitec.movie.pay.mvp.contract.VipBuyContract;

@ActivityScope
public class VipBuyModel extends HBaseModel implements VipBuyContract.Model {
    public VipBuyModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
