package com.pelvitec.movie.lvideo.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel;
import com.pelvitec.movie.lvideo.mvp.contract.SelectPicContract;

/**
 * Reaches the server for SelectPicPresenter through this module's Api.
 */
public class SelectPicModel extends HBaseModel implements SelectPicContract.Model {

    public SelectPicModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
