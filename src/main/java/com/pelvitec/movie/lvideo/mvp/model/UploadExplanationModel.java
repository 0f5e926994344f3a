/*
 * Adds no requests of its own; it only hands the repository manager to HBaseModel, which exposes
 * mRepositoryManager to subclasses.
 */
package com.pelvitec.movie.lvideo.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel;
import com.pelvitec.movie.lvideo.mvp.contract.UploadExplanationContract;

/**
 * Reaches the server for UploadExplanationPresenter through this module's Api.
 */
public class UploadExplanationModel extends HBaseModel implements UploadExplanationContract.Model {

    public UploadExplanationModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
