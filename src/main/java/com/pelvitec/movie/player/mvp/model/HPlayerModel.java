/*
 * Implements the player page model by delegating each call to a Retrofit service taken from the
 * repository manager. Four calls go to the player module's Api. The share-address query goes to
 * the common module's Api of the same simple name.
 */
package com.pelvitec.movie.player.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel;
import com.pelvitec.movie.commonservice.ad.bean.PVideoAddr;
import com.pelvitec.movie.commonservice.ad.bean.PVideoDetail;
import com.pelvitec.movie.commonservice.api.BaseRep;
import com.pelvitec.movie.commonservice.user.bean.Feedbackq;
import com.pelvitec.movie.commonservice.wallet.bean.Sharep;
import com.pelvitec.movie.player.mvp.contract.HPlayerContract;
import com.pelvitec.movie.player.mvp.model.api.Api;
import com.pelvitec.movie.player.mvp.model.entity.req.HistoryInfoq;

import io.reactivex.Observable;

/**
 * The player page's calls. Each wraps its argument as the BaseReq data; nothing is sent until the
 * caller subscribes.
 */
public class HPlayerModel extends HBaseModel implements HPlayerContract.Model {
    public HPlayerModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Fetched from the repository manager on each call instead of being held in a field.
     */
    private Api api() {
        return mRepositoryManager.obtainRetrofitService(Api.class);
    }

    @Override
    public Observable<BaseRep<PVideoDetail>> getVideoDetail(int id) {
        // The request data is just the integer video id.
        return api().searchDetail(convertBaseReq(id));
    }

    @Override
    public Observable<BaseRep<PVideoAddr>> getDownloadAddress(int vodInfoId) {
        return api().getDownloadAddr(convertBaseReq(vodInfoId));
    }

    @Override
    public Observable<BaseRep<Object>> submitFeedBack(Feedbackq feedbackq) {
        return api().submitFeedback(convertBaseReq(feedbackq));
    }

    @Override
    public Observable<BaseRep<Object>> addHistory(HistoryInfoq historyInfoq) {
        return api().addHistory(convertBaseReq(historyInfoq));
    }

    @Override
    public Observable<BaseRep<Sharep>> queryShareAddr(String channel) {
        // Fully qualified because this module's own Api is imported under the same simple name.
        return mRepositoryManager.obtainRetrofitService(com.pelvitec.movie.common.mvp.model.api.Api.class)
                .queryShareAddr(convertBaseReq(channel));
    }
}
