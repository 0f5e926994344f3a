/*
 * Activity-scoped model for the long-video detail player, adding nothing to HBaseModel beyond
 * holding the repository manager for injection.
 */
package com.pelvitec.movie.player.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel;
import com.pelvitec.movie.player.mvp.contract.LongVideoDetailPlayerContract;

@ActivityScope
public class LongVideoDetailPlayerModel extends HBaseModel implements LongVideoDetailPlayerContract.Model {
    public LongVideoDetailPlayerModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
