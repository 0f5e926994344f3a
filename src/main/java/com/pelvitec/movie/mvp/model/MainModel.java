package com.pelvitec.movie.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelvitec.movie.mvp.contract.MainContract;

/**
 * The main screen's model: its presenter fetches through the module services, so it holds only the
 * repository.
 */
public class MainModel extends BaseModel implements MainContract.Model {

    public MainModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
