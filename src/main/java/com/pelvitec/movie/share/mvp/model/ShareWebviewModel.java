/*
 * Model behind the share web page. Its one call asks the server for the share address of a page
 * link, using the Retrofit Api service from the repository manager.
 */
package com.pelvitec.movie.share.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel;
import com.pelvitec.movie.common.mvp.model.api.Api;
import com.pelvitec.movie.commonservice.api.BaseRep;
import com.pelvitec.movie.commonservice.api.BaseReq;
import com.pelvitec.movie.commonservice.wallet.bean.Sharep;
import com.pelvitec.movie.share.mvp.contract.ShareWebviewContract;

import io.reactivex.Observable;

public class ShareWebviewModel extends HBaseModel implements ShareWebviewContract.Model {

    public ShareWebviewModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseRep<Sharep>> queryShareAddr(String url) {
        // The link is sent wrapped in a BaseReq. The returned Observable sends nothing until it is
        // subscribed.
        return mRepositoryManager.obtainRetrofitService(Api.class).queryShareAddr(new BaseReq<>(url));
    }
}
