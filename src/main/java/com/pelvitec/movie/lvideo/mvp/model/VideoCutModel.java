package com.pelvitec.movie.lvideo.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel;
import com.pelvitec.movie.lvideo.mvp.contract.VideoCutContract;

/**
 * Reaches the server for VideoCutPresenter through this module's Api.
 */
public class VideoCutModel extends HBaseModel implements VideoCutContract.Model {

    public VideoCutModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
