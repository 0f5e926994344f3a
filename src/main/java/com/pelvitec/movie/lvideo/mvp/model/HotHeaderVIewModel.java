/*
 * Feeds a hot header view with two queries on the module's Api: the top-one entries of the short
 * user rank, and a page of the short video rank. Requests pass through unchanged and the
 * Observables are returned unsubscribed.
 */
package com.pelvitec.movie.lvideo.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel;
import com.pelvitec.movie.lvideo.mvp.contract.HotHeaderVIewContract;
import com.pelvitec.movie.lvideo.mvp.model.api.Api;

import com.pelvitec.movie.commonservice.api.BasePageReq;
import com.pelvitec.movie.commonservice.api.BaseRep;
import com.pelvitec.movie.commonservice.api.BaseReq;
import com.pelvitec.movie.commonservice.content.bean.LVideoPage;
import com.pelvitec.movie.lvideo.mvp.model.entity.HotTopBean;
import java.util.List;
import io.reactivex.Observable;

/**
 * Reaches the server for HotHeaderVIewPresenter through this module's Api.
 */
public class HotHeaderVIewModel extends HBaseModel implements HotHeaderVIewContract.Model {

    public HotHeaderVIewModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseRep<List<HotTopBean>>> queryShortUserRankTopOne(BaseReq req) {
        // Takes a plain BaseReq rather than a BasePageReq, so no page is sent with this query.
        return api().queryShortUserRankTopOne(req);
    }

    @Override
    public Observable<BaseRep<List<LVideoPage>>> queryShortRank(BasePageReq req) {
        // The same Api call HotTopListModel uses for its ranked list, with the page forwarded as
        // given.
        return api().queryShortRank(req);
    }

    private Api api() {
        return mRepositoryManager.obtainRetrofitService(Api.class);
    }
}
