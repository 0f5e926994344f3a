package com.pelvitec.movie.lvideo.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel;
import com.pelvitec.movie.lvideo.mvp.contract.LVRecommendContract;
import com.pelvitec.movie.lvideo.mvp.model.api.Api;

import com.pelvitec.movie.commonservice.api.BasePageReq;
import com.pelvitec.movie.commonservice.api.BaseRep;
import com.pelvitec.movie.commonservice.content.bean.LVideoPage;
import java.util.List;
import io.reactivex.Observable;

/**
 * Reaches the server for LVRecommendPresenter through this module's Api.
 */
public class LVRecommendModel extends HBaseModel implements LVRecommendContract.Model {

    public LVRecommendModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseRep<List<LVideoPage>>> queryNextPage(Integer lastId, BasePageReq page) {
        return api().queryRecommendVideoList(withLastId(page, lastId));
    }

    private Api api() {
        return mRepositoryManager.obtainRetrofitService(Api.class);
    }

    /** The cursor of the next page: the id of the last video shown (0 or null for the first page). */
    private BasePageReq withLastId(BasePageReq page, Integer lastId) {
        page.setData(lastId == null ? 0 : lastId);
        return page;
    }
}
