/*
 * Holds no requests of its own; it only forwards the repository manager to HBaseModel, which
 * exposes mRepositoryManager to its subclasses.
 */
package com.pelvitec.movie.lvideo.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel;
import com.pelvitec.movie.lvideo.mvp.contract.MyLikeLVideoContract;

/**
 * Reaches the server for MyLikeLVideoPresenter through this module's Api.
 */
public class MyLikeLVideoModel extends HBaseModel implements MyLikeLVideoContract.Model {

    public MyLikeLVideoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
