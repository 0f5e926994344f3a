package com.pelvitec.movie.actress.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.actress.mvp.contract.ActressDetailContract;
import com.pelvitec.movie.actress.mvp.contract.ActressInfoContract;
import com.pelvitec.movie.actress.mvp.contract.MovieListContract;
import com.pelvitec.movie.player.mvp.model.VideoModel;

/**
 * The model of the actress pages whose contract names its own model: the actress calls of
 * VideoModel.
 */
public class ActressModel extends VideoModel implements ActressDetailContract.Model, ActressInfoContract.Model,
        MovieListContract.Model {

    public ActressModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
