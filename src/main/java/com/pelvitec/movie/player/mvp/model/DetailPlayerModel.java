/*
 * Activity-scoped model for the detail player screen, adding nothing to HBaseModel beyond holding
 * the repository manager for injection.
 */
package com.pelvitec.movie.player.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel;
import com.pelvitec.movie.player.mvp.contract.DetailPlayerContract;

@ActivityScope
public class DetailPlayerModel extends HBaseModel implements DetailPlayerContract.Model {
    public DetailPlayerModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
