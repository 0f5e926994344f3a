/*
 * Contains no request methods; the only code passes the repository manager to HBaseModel, which
 * makes mRepositoryManager available to subclasses like this one.
 */
package com.pelvitec.movie.lvideo.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel;
import com.pelvitec.movie.lvideo.mvp.contract.SearchResultShortVideoContract;

/**
 * Reaches the server for SearchResultShortVideoPresenter through this module's Api.
 */
public class SearchResultShortVideoModel extends HBaseModel implements SearchResultShortVideoContract.Model {

    public SearchResultShortVideoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
