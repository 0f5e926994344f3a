package com.pelvitec.movie.cachemovie.mvp.model;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.cachemovie.mvp.contract.MyCacheContract;
import com.pelvitec.movie.common.model.HBaseModel;

/**
 * My cache reads only the local download engine, so its model asks the server nothing.
 */
@FragmentScope
public class MyCacheModel extends HBaseModel implements MyCacheContract.Model {

    public MyCacheModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
