/*
 * Serves the landing page's popular words through the search Api.
 */
package com.pelvitec.movie.search.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel;
import com.pelvitec.movie.commonservice.api.BaseRep;
import com.pelvitec.movie.search.mvp.contract.SearchHistoryContract;
import com.pelvitec.movie.search.mvp.model.api.Api;

import java.util.LinkedList;

import io.reactivex.Observable;

public class SearchHistoryModel extends HBaseModel implements SearchHistoryContract.Model {

    public SearchHistoryModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Each call gets the Retrofit service from the repository manager and sends HBaseModel's
     * convertBaseReq().
     */
    @Override
    public Observable<BaseRep<LinkedList<String>>> querySearchBy7Days() {
        return mRepositoryManager.obtainRetrofitService(Api.class).querySearchBy7Days(convertBaseReq());
    }
}
