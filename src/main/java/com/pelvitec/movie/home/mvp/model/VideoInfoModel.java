package com.pelvitec.movie.home.mvp.model;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel;
import com.pelvitec.movie.home.mvp.contract.VideoInfoContract;

import javax.inject.Inject;

/**
 * VideoInfoPresenter fetches through the lvideo and search-like services, so this model sends
 * nothing itself.
 */
@FragmentScope
public class VideoInfoModel extends HBaseModel implements VideoInfoContract.Model {

    @Inject
    public VideoInfoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
