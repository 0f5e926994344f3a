/*
 * Fetches the hot short video tag list for the upload screen through the module's Api, returning
 * an Observable of TagBean lists that runs once subscribed.
 */
package com.pelvitec.movie.lvideo.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel;
import com.pelvitec.movie.lvideo.mvp.contract.UploadLVideoContract;
import com.pelvitec.movie.lvideo.mvp.model.api.Api;

import com.pelvitec.movie.commonservice.api.BaseRep;
import com.pelvitec.movie.lvideo.mvp.model.entity.TagBean;
import java.util.List;
import io.reactivex.Observable;

/**
 * Reaches the server for UploadLVideoPresenter through this module's Api.
 */
public class UploadLVideoModel extends HBaseModel implements UploadLVideoContract.Model {

    public UploadLVideoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseRep<List<TagBean>>> queryHotShortVideoTagList() {
        // convertBaseReq is called with no argument, the only such call here, so no caller data
        // goes into the request.
        return api().queryHotShortVideoTagList(convertBaseReq());
    }

    private Api api() {
        // Obtained from the repository manager on each call.
        return mRepositoryManager.obtainRetrofitService(Api.class);
    }
}
