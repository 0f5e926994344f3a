/*
 * Sends no requests itself; the constructor passes the repository manager to HBaseModel, which
 * keeps mRepositoryManager available to its subclasses.
 */
package com.pelvitec.movie.lvideo.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel;
import com.pelvitec.movie.lvideo.mvp.contract.ReviewLongVideoContract;

/**
 * Reaches the server for ReviewLongVideoPresenter through this module's Api.
 */
public class ReviewLongVideoModel extends HBaseModel implements ReviewLongVideoContract.Model {

    public ReviewLongVideoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
