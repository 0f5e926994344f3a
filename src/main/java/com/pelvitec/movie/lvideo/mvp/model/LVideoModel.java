package com.pelvitec.movie.lvideo.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel;
import com.pelvitec.movie.lvideo.mvp.contract.LVideoContract;

/**
 * Reaches the server for LVideoPresenter through this module's Api.
 */
public class LVideoModel extends HBaseModel implements LVideoContract.Model {

    public LVideoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
