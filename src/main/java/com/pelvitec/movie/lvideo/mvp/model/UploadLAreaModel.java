/*
 * Lists the videos of a user's upload area page by page through the shared Api.queryNextPage, with
 * the fixed type "queryUserUploadArea".
 */
package com.pelvitec.movie.lvideo.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel;
import com.pelvitec.movie.lvideo.mvp.contract.UploadLAreaContract;
import com.pelvitec.movie.lvideo.mvp.model.api.Api;

import com.pelvitec.movie.commonservice.api.BasePageReq;
import com.pelvitec.movie.commonservice.api.BaseRep;
import com.pelvitec.movie.commonservice.content.bean.LVideoPage;
import java.util.List;
import io.reactivex.Observable;

/**
 * Reaches the server for UploadLAreaPresenter through this module's Api.
 */
public class UploadLAreaModel extends HBaseModel implements UploadLAreaContract.Model {

    public UploadLAreaModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable queryUserUploadArea(BasePageReq page) {
        // Returns a raw Observable, so callers get no compile-time element type, although the Api
        // method yields BaseRep lists of LVideoPage, as in TagListModel.
        return api().queryNextPage("queryUserUploadArea", page);
    }

    private Api api() {
        return mRepositoryManager.obtainRetrofitService(Api.class);
    }
}
