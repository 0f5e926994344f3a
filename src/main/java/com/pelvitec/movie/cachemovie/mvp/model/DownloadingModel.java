package com.pelvitec.movie.cachemovie.mvp.model;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.cachemovie.mvp.contract.DownloadingContract;
import com.pelvitec.movie.common.model.HBaseModel;

/**
 * The downloading list reads the local download engine only, so its model asks the server nothing.
 */
@FragmentScope
public class DownloadingModel extends HBaseModel implements DownloadingContract.Model {

    public DownloadingModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
