package com.pelvitec.movie.lvideo.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel;
import com.pelvitec.movie.lvideo.mvp.contract.TitleLVideoContract;

/**
 * Reaches the server for TitleLVideoPresenter through this module's Api.
 */
public class TitleLVideoModel extends HBaseModel implements TitleLVideoContract.Model {

    public TitleLVideoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
