package com.pelvitec.movie.lvideo.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel;
import com.pelvitec.movie.lvideo.mvp.contract.LVHotTopContract;

/**
 * Reaches the server for LVHotTopPresenter through this module's Api.
 */
public class LVHotTopModel extends HBaseModel implements LVHotTopContract.Model {

    public LVHotTopModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
