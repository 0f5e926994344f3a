/*
 * Activity-scoped model for SetIconContract that adds no behaviour of its own and only passes the
 * repository manager on to HBaseModel.
 */
package com.pelvitec.movie.user.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel;
import com.pelvitec.movie.user.mvp.contract.SetIconContract;

import javax.inject.Inject;

/**
 * 编辑头像
 */
@ActivityScope
public class SetIconModel extends HBaseModel implements SetIconContract.Model {
    @Inject
    public SetIconModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
