package com.pelvitec.movie.lvideo.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel;
import com.pelvitec.movie.lvideo.mvp.contract.UpLongVideoContract;

/**
 * Reaches the server for UpLongVideoPresenter through this module's Api.
 */
public class UpLongVideoModel extends HBaseModel implements UpLongVideoContract.Model {

    public UpLongVideoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
