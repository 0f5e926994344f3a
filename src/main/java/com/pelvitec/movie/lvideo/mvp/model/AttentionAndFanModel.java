/*
 * Fetches an up user's statistics by handing the user id to the module's Retrofit Api and
 * returning its Observable, which runs only once subscribed.
 */
package com.pelvitec.movie.lvideo.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel;
import com.pelvitec.movie.lvideo.mvp.contract.AttentionAndFanContract;
import com.pelvitec.movie.lvideo.mvp.model.api.Api;

import com.pelvitec.movie.commonservice.api.BaseRep;
import com.pelvitec.movie.commonservice.lvideo.bean.UpUserStat;
import io.reactivex.Observable;

/**
 * Reaches the server for AttentionAndFanPresenter through this module's Api.
 */
public class AttentionAndFanModel extends HBaseModel implements AttentionAndFanContract.Model {

    public AttentionAndFanModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseRep<UpUserStat>> queryUpUserStat(int userId) {
        // The id passes through convertBaseReq from HBaseModel first;
        // UpInfoFragmentModel.queryUpUserStat makes the same Api call.
        return api().upUserStat(convertBaseReq(userId));
    }

    private Api api() {
        // Fetched from the repository manager on each call, so no Api reference is held in a
        // field.
        return mRepositoryManager.obtainRetrofitService(Api.class);
    }
}
