package com.pelvitec.movie.lvideo.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel;
import com.pelvitec.movie.lvideo.mvp.contract.LevelCenterContract;

/**
 * Reaches the server for LevelCenterPresenter through this module's Api.
 */
public class LevelCenterModel extends HBaseModel implements LevelCenterContract.Model {

    public LevelCenterModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
