/*
 * Pages through long videos of followed users by forwarding the BasePageReq to the Api's attention
 * video list and returning its Observable, which runs once subscribed.
 */
package com.pelvitec.movie.lvideo.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel;
import com.pelvitec.movie.lvideo.mvp.contract.LVAttentionContract;
import com.pelvitec.movie.lvideo.mvp.model.api.Api;

import com.pelvitec.movie.commonservice.api.BasePageReq;
import com.pelvitec.movie.commonservice.api.BaseRep;
import com.pelvitec.movie.commonservice.content.bean.LVideoPage;
import java.util.List;
import io.reactivex.Observable;

/**
 * Reaches the server for LVAttentionPresenter through this module's Api.
 */
public class LVAttentionModel extends HBaseModel implements LVAttentionContract.Model {

    public LVAttentionModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseRep<List<LVideoPage>>> queryNextPage(String lastId, BasePageReq page) {
        // The page request goes to the Api as given, without convertBaseReq, and the Observable is
        // returned unsubscribed.
        return api().queryAttentionVideoList(page);
    }

    private Api api() {
        // Fetched from the repository manager per call.
        return mRepositoryManager.obtainRetrofitService(Api.class);
    }
}
