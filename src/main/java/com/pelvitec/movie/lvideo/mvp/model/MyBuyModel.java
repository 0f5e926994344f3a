package com.pelvitec.movie.lvideo.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel;
import com.pelvitec.movie.lvideo.mvp.contract.MyBuyContract;

/**
 * Reaches the server for MyBuyPresenter through this module's Api.
 */
public class MyBuyModel extends HBaseModel implements MyBuyContract.Model {

    public MyBuyModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
