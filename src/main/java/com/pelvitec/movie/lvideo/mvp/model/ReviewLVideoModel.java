/*
 * Defines no server calls; its constructor just hands the repository manager to HBaseModel, where
 * the inherited mRepositoryManager lives for subclasses.
 */
package com.pelvitec.movie.lvideo.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel;
import com.pelvitec.movie.lvideo.mvp.contract.ReviewLVideoContract;

/**
 * Reaches the server for ReviewLVideoPresenter through this module's Api.
 */
public class ReviewLVideoModel extends HBaseModel implements ReviewLVideoContract.Model {

    public ReviewLVideoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
