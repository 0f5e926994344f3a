/*
 * Fetches the image search's address and key pair from the app's backend, using the Api service
 * that the repository manager provides.
 */
package com.pelvitec.movie.imgsearch.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel;
import com.pelvitec.movie.commonservice.api.BaseRep;
import com.pelvitec.movie.imgsearch.mvp.contract.ImgSearchResultContract;
import com.pelvitec.movie.imgsearch.mvp.model.api.Api;
import com.pelvitec.movie.imgsearch.mvp.model.entity.ImgSearchDomain;

import io.reactivex.Observable;

public class ImgSearchResultModel extends HBaseModel implements ImgSearchResultContract.Model {
    Gson mGson;

    Application mApplication;

    public ImgSearchResultModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseRep<ImgSearchDomain>> querySearchImageDomain() {
        // The call sends the common request body from convertBaseReq, and the reply comes wrapped
        // in BaseRep; nothing is sent until the returned Observable is subscribed.
        return mRepositoryManager.obtainRetrofitService(Api.class).querySearchImageDomain(convertBaseReq());
    }
}
