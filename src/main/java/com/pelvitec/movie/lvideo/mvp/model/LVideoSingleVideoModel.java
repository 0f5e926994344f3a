/*
 * Adds no requests of its own; the constructor only hands the repository manager to HBaseModel,
 * whose mRepositoryManager and convertBaseReq its sibling models use.
 */
package com.pelvitec.movie.lvideo.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel;
import com.pelvitec.movie.lvideo.mvp.contract.LVideoSingleVideoContract;

/**
 * Reaches the server for LVideoSingleVideoPresenter through this module's Api.
 */
public class LVideoSingleVideoModel extends HBaseModel implements LVideoSingleVideoContract.Model {

    public LVideoSingleVideoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
