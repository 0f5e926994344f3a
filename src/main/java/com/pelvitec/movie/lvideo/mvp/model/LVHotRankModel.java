/*
 * Loads pages of the short user rank for the hot rank screen, passing the BasePageReq to the Api
 * and returning an Observable of HotRankBean lists that runs on subscription.
 */
package com.pelvitec.movie.lvideo.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel;
import com.pelvitec.movie.lvideo.mvp.contract.LVHotRankContract;
import com.pelvitec.movie.lvideo.mvp.model.api.Api;

import com.pelvitec.movie.commonservice.api.BasePageReq;
import com.pelvitec.movie.commonservice.api.BaseRep;
import com.pelvitec.movie.lvideo.mvp.model.entity.HotRankBean;
import java.util.List;
import io.reactivex.Observable;

/**
 * Reaches the server for LVHotRankPresenter through this module's Api.
 */
public class LVHotRankModel extends HBaseModel implements LVHotRankContract.Model {

    public LVHotRankModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseRep<List<HotRankBean>>> queryShortUserRank(BasePageReq page) {
        // Same rank family as HotHeaderVIewModel's top-one query, but paged and typed as
        // HotRankBean rather than HotTopBean.
        return api().queryShortUserRank(page);
    }

    private Api api() {
        return mRepositoryManager.obtainRetrofitService(Api.class);
    }
}
