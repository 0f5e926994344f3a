package com.pelvitec.movie.lvideo.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel;
import com.pelvitec.movie.lvideo.mvp.contract.MyPurchaseContract;

/**
 * Reaches the server for MyPurchasePresenter through this module's Api.
 */
public class MyPurchaseModel extends HBaseModel implements MyPurchaseContract.Model {

    public MyPurchaseModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
