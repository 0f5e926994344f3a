package com.pelvitec.movie.lvideo.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel;
import com.pelvitec.movie.lvideo.mvp.contract.UploadVideoContract;

/**
 * Reaches the server for UploadVideoPresenter through this module's Api.
 */
public class UploadVideoModel extends HBaseModel implements UploadVideoContract.Model {

    public UploadVideoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
