/*
 * Declares no methods of its own; its constructor only hands the repository manager on to
 * HBaseModel.
 */
package com.pelvitec.movie.lvideo.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel;
import com.pelvitec.movie.lvideo.mvp.contract.WorksListNewContract;

/**
 * Reaches the server for WorksListNewPresenter through this module's Api.
 */
public class WorksListNewModel extends HBaseModel implements WorksListNewContract.Model {

    public WorksListNewModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
