/*
 * Backs an up user's info page: it fetches the profile and stats, and follows or unfollows that
 * user. Each method passes the int user id through the inherited convertBaseReq, calls the
 * matching Api method and returns the Observable unsubscribed, so the request starts on
 * subscription.
 */
package com.pelvitec.movie.lvideo.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel;
import com.pelvitec.movie.lvideo.mvp.contract.UpInfoFragmentContract;
import com.pelvitec.movie.lvideo.mvp.model.api.Api;

import com.pelvitec.movie.commonservice.api.BaseRep;
import com.pelvitec.movie.commonservice.lvideo.bean.UpUserStat;
import com.pelvitec.movie.commonservice.svideo.bean.ShortAuthorRep;
import io.reactivex.Observable;

/**
 * Reaches the server for UpInfoFragmentPresenter through this module's Api.
 */
public class UpInfoFragmentModel extends HBaseModel implements UpInfoFragmentContract.Model {

    public UpInfoFragmentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseRep<ShortAuthorRep>> queryUpUserInfo(int upUid) {
        return api().queryUpUserInfo(convertBaseReq(upUid));
    }

    @Override
    public Observable<BaseRep<UpUserStat>> queryUpUserStat(int upUid) {
        // Same Api.upUserStat call as AttentionAndFanModel.queryUpUserStat.
        return api().upUserStat(convertBaseReq(upUid));
    }

    @Override
    public Observable<BaseRep<String>> subscribeUpUser(int upUid) {
        // Subscribe and unsubscribe are separate calls and the model keeps no follow state, so the
        // caller chooses which one to send.
        return api().subscribeUpUser(convertBaseReq(upUid));
    }

    @Override
    public Observable<BaseRep<String>> unsubscribeUpUser(int upUid) {
        return api().unsubscribeUpUser(convertBaseReq(upUid));
    }

    private Api api() {
        return mRepositoryManager.obtainRetrofitService(Api.class);
    }
}
