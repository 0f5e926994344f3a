/*
 * Loads one page of the short video rank for a hot top list by handing the BasePageReq to the
 * Api's queryShortRank and returning the Observable unsubscribed.
 */
package com.pelvitec.movie.lvideo.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel;
import com.pelvitec.movie.lvideo.mvp.contract.HotTopListContract;
import com.pelvitec.movie.lvideo.mvp.model.api.Api;

import com.pelvitec.movie.commonservice.api.BasePageReq;
import com.pelvitec.movie.commonservice.api.BaseRep;
import com.pelvitec.movie.commonservice.content.bean.LVideoPage;
import java.util.List;
import io.reactivex.Observable;

/**
 * Reaches the server for HotTopListPresenter through this module's Api.
 */
public class HotTopListModel extends HBaseModel implements HotTopListContract.Model {

    public HotTopListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseRep<List<LVideoPage>>> queryShortRank(BasePageReq page) {
        // The page is passed as given; HotHeaderVIewModel.queryShortRank reaches the same Api
        // method.
        return api().queryShortRank(page);
    }

    private Api api() {
        // Obtained from the repository manager on each call.
        return mRepositoryManager.obtainRetrofitService(Api.class);
    }
}
