/*
 * Activity-scoped model for SystemContract that adds nothing beyond HBaseModel. It only forwards
 * the repository manager to the base constructor.
 */
package com.pelvitec.movie.user.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel;
import com.pelvitec.movie.user.mvp.contract.SystemContract;

@ActivityScope
public class SystemModel extends HBaseModel implements SystemContract.Model {
    public SystemModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

}
