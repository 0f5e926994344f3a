/*
 * Serves VideoCollectContract.Model by asking the repository manager for the Api Retrofit service
 * and returning that service's queryCollectVideos call.
 */
package com.pelvitec.movie.content.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.pelvitec.movie.commonservice.api.BasePageReq;
import com.pelvitec.movie.commonservice.api.BaseRep;
import com.pelvitec.movie.commonservice.content.bean.PVideoPage;
import com.pelvitec.movie.content.mvp.contract.VideoCollectContract;
import com.pelvitec.movie.content.mvp.model.api.Api;

import java.util.List;

import io.reactivex.Observable;

/**
 * Reads the user's collected long videos from the server, a page at a time.
 */
public class VideoCollectModel extends BaseModel implements VideoCollectContract.Model {

    public VideoCollectModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseRep<List<PVideoPage>>> queryCollectVideos(BasePageReq basePageReq) {
        // Returns the Observable unsubscribed; with Retrofit's RxJava adapter the POST is sent
        // only when someone subscribes, and again on each subscription.
        return mRepositoryManager.obtainRetrofitService(Api.class).queryCollectVideos(basePageReq);
    }
}
