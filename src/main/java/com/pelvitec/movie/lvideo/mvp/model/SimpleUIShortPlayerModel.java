/*
 * Declares no Api calls of its own; the constructor only forwards the repository manager to
 * HBaseModel, which exposes mRepositoryManager to subclasses.
 */
package com.pelvitec.movie.lvideo.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel;
import com.pelvitec.movie.lvideo.mvp.contract.SimpleUIShortPlayerContract;

/**
 * Reaches the server for SimpleUIShortPlayerPresenter through this module's Api.
 */
public class SimpleUIShortPlayerModel extends HBaseModel implements SimpleUIShortPlayerContract.Model {

    public SimpleUIShortPlayerModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
