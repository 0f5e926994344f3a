package com.pelvitec.movie.splash.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelvitec.movie.splash.mvp.contract.SplashContract;

/**
 * The launcher's model: the startup tasks fetch through the module services, so it holds only the
 * repository.
 */
public class SplashModel extends BaseModel implements SplashContract.Model {

    public SplashModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
