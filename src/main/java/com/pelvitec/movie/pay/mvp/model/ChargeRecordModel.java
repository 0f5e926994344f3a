/*
 * Activity-scoped model for charge records. It declares only a constructor, so all of its behavior
 * comes from HBaseModel.
 */
package com.pelvitec.movie.pay.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel;
import com.pelvitec.movie.pay.mvp.contract.ChargeRecordContract;

@ActivityScope
public class ChargeRecordModel extends HBaseModel implements ChargeRecordContract.Model {

    public ChargeRecordModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
