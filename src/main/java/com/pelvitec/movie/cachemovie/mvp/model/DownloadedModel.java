package com.pelvitec.movie.cachemovie.mvp.model;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.cachemovie.mvp.contract.DownloadedContract;
import com.pelvitec.movie.common.model.HBaseModel;

/**
 * The downloaded list reads the local download engine only, so its model asks the server nothing.
 */
@FragmentScope
public class DownloadedModel extends HBaseModel implements DownloadedContract.Model {

    public DownloadedModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
