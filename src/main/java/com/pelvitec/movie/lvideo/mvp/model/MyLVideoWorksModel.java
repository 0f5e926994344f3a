/*
 * Declares no server calls; the constructor only passes the repository manager up to HBaseModel,
 * which exposes mRepositoryManager to subclasses.
 */
package com.pelvitec.movie.lvideo.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel;
import com.pelvitec.movie.lvideo.mvp.contract.MyLVideoWorksContract;

/**
 * Reaches the server for MyLVideoWorksPresenter through this module's Api.
 */
public class MyLVideoWorksModel extends HBaseModel implements MyLVideoWorksContract.Model {

    public MyLVideoWorksModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
