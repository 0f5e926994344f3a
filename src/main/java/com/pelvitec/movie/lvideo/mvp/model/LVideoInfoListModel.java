/*
 * Loads a user's works and liked videos page by page. Both go through the one Api.queryNextPage
 * call and differ only in the fixed type string sent with the BasePageReq; both return the
 * Observable unsubscribed.
 */
package com.pelvitec.movie.lvideo.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel;
import com.pelvitec.movie.lvideo.mvp.contract.LVideoInfoListContract;
import com.pelvitec.movie.lvideo.mvp.model.api.Api;

import com.pelvitec.movie.commonservice.api.BasePageReq;
import com.pelvitec.movie.commonservice.api.BaseRep;
import com.pelvitec.movie.commonservice.content.bean.LVideoPage;
import java.util.List;
import io.reactivex.Observable;

/**
 * Reaches the server for LVideoInfoListPresenter through this module's Api.
 */
public class LVideoInfoListModel extends HBaseModel implements LVideoInfoListContract.Model {

    public LVideoInfoListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseRep<List<LVideoPage>>> worksVideoList(BasePageReq page) {
        // The type is a string literal, so changing it here changes which list Api.queryNextPage
        // asks for; nothing checks it locally.
        return api().queryNextPage("worksVideoList", page);
    }

    @Override
    public Observable<BaseRep<List<LVideoPage>>> likesVideoList(BasePageReq page) {
        return api().queryNextPage("likesVideoList", page);
    }

    private Api api() {
        // Obtained from the repository manager on each call.
        return mRepositoryManager.obtainRetrofitService(Api.class);
    }
}
