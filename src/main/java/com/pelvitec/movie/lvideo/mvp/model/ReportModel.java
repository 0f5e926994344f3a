/*
 * Submits a short video feedback report: the BaseReq built by the caller goes to the Api
 * unchanged, and the returned Observable yields a BaseRep of String once subscribed.
 */
package com.pelvitec.movie.lvideo.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel;
import com.pelvitec.movie.lvideo.mvp.contract.ReportContract;
import com.pelvitec.movie.lvideo.mvp.model.api.Api;

import com.pelvitec.movie.commonservice.api.BaseRep;
import com.pelvitec.movie.commonservice.api.BaseReq;
import io.reactivex.Observable;

/**
 * Reaches the server for ReportPresenter through this module's Api.
 */
public class ReportModel extends HBaseModel implements ReportContract.Model {

    public ReportModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseRep<String>> submitShortVideoFeedback(BaseReq req) {
        // No convertBaseReq here, since the caller already supplies a BaseReq.
        return api().submitShortVideoFeedback(req);
    }

    private Api api() {
        return mRepositoryManager.obtainRetrofitService(Api.class);
    }
}
