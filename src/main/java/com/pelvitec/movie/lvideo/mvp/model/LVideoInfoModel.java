package com.pelvitec.movie.lvideo.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel;
import com.pelvitec.movie.lvideo.mvp.contract.LVideoInfoContract;

/**
 * Reaches the server for LVideoInfoPresenter through this module's Api.
 */
public class LVideoInfoModel extends HBaseModel implements LVideoInfoContract.Model {

    public LVideoInfoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
