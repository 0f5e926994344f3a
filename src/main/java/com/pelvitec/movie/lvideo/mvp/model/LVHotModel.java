/*
 * Loads pages of the wonderful-find tag list for the hot screen: the BasePageReq goes straight to
 * the Api, and the returned Observable yields a BaseRep of FoundTagBean entries once subscribed.
 */
package com.pelvitec.movie.lvideo.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel;
import com.pelvitec.movie.lvideo.mvp.contract.LVHotContract;
import com.pelvitec.movie.lvideo.mvp.model.api.Api;

import com.pelvitec.movie.commonservice.api.BasePageReq;
import com.pelvitec.movie.commonservice.api.BaseRep;
import com.pelvitec.movie.lvideo.mvp.model.entity.FoundTagBean;
import java.util.List;
import io.reactivex.Observable;

/**
 * Reaches the server for LVHotPresenter through this module's Api.
 */
public class LVHotModel extends HBaseModel implements LVHotContract.Model {

    public LVHotModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseRep<List<FoundTagBean>>> queryWonderfulFind(BasePageReq page) {
        // No conversion step: the page request is sent exactly as the presenter built it.
        return api().queryWonderfulFind(page);
    }

    private Api api() {
        return mRepositoryManager.obtainRetrofitService(Api.class);
    }
}
