/*
 * Pages through the user's follow list and fan list by passing each BasePageReq unchanged to the
 * matching Api call and returning the Observable, which runs only once subscribed.
 */
package com.pelvitec.movie.lvideo.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel;
import com.pelvitec.movie.lvideo.mvp.contract.FriendListContract;
import com.pelvitec.movie.lvideo.mvp.model.api.Api;

import com.pelvitec.movie.commonservice.api.BasePageReq;
import com.pelvitec.movie.commonservice.api.BaseRep;
import com.pelvitec.movie.commonservice.svideo.bean.ShortAuthorRep;
import java.util.List;
import io.reactivex.Observable;

/**
 * Reaches the server for FriendListPresenter through this module's Api.
 */
public class FriendListModel extends HBaseModel implements FriendListContract.Model {

    public FriendListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseRep<List<ShortAuthorRep>>> queryFollowerList(BasePageReq page) {
        return api().queryFollowerList(page);
    }

    @Override
    public Observable<BaseRep<List<ShortAuthorRep>>> queryFansList(BasePageReq page) {
        // Same page shape as the follow list; the two differ only in the Api method called, and
        // both yield ShortAuthorRep entries.
        return api().queryFansList(page);
    }

    private Api api() {
        // Fetched from the repository manager on each call.
        return mRepositoryManager.obtainRetrofitService(Api.class);
    }
}
