/*
 * Activity-scoped model for the local player, adding nothing to HBaseModel beyond holding the
 * repository manager.
 */
package com.pelvitec.movie.player.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel;
import com.pelvitec.movie.player.mvp.contract.LocalPlayerContract;

@ActivityScope
public class LocalPlayerModel extends HBaseModel implements LocalPlayerContract.Model {
    public LocalPlayerModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
