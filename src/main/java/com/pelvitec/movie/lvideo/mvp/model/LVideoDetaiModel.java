/*
 * Backs a long video detail screen with two paged queries: more items for a module, and the next
 * page of a video list chosen by a type string. Both forward to the Api and return its Observable
 * unsubscribed.
 */
package com.pelvitec.movie.lvideo.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel;
import com.pelvitec.movie.lvideo.mvp.contract.LVideoDetaiContract;
import com.pelvitec.movie.lvideo.mvp.model.api.Api;

import com.pelvitec.movie.commonservice.api.BasePageReq;
import com.pelvitec.movie.commonservice.api.BaseRep;
import com.pelvitec.movie.commonservice.content.bean.LVideoPage;
import java.util.List;
import io.reactivex.Observable;

/**
 * Reaches the server for LVideoDetaiPresenter through this module's Api.
 */
public class LVideoDetaiModel extends HBaseModel implements LVideoDetaiContract.Model {

    public LVideoDetaiModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseRep<List>> queryModuleMore(BasePageReq page) {
        // The raw cast widens the Api's Observable to the BaseRep<List> the contract declares;
        // element types are not checked here.
        return (Observable) api().queryModuleMore(page);
    }

    @Override
    public Observable<BaseRep<List<LVideoPage>>> queryNextPage(String type, BasePageReq page) {
        // type picks the list on the same Api method that LVideoInfoListModel calls with
        // "worksVideoList" or "likesVideoList".
        return api().queryNextPage(type, page);
    }

    private Api api() {
        return mRepositoryManager.obtainRetrofitService(Api.class);
    }
}
