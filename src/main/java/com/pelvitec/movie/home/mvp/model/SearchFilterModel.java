/*
 * Serves the category filter screen's two queries through the home Api's Retrofit service:
 * filtered video pages and the list of filter types.
 */
package com.pelvitec.movie.home.mvp.model;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.common.model.HBaseModel;
import com.pelvitec.movie.commondata.entity.req.SearchInfoq;
import com.pelvitec.movie.commonservice.api.BasePageReq;
import com.pelvitec.movie.commonservice.api.BaseRep;
import com.pelvitec.movie.commonservice.content.bean.PVideoPage;
import com.pelvitec.movie.commonservice.lvideo.bean.SearchTypep;
import com.pelvitec.movie.home.mvp.contract.SearchFilterContract;
import com.pelvitec.movie.home.mvp.model.api.Api;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.Observable;

@FragmentScope
public class SearchFilterModel extends HBaseModel implements SearchFilterContract.Model {

    @Inject
    public SearchFilterModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseRep<List<PVideoPage>>> getSearchInfo(BasePageReq<SearchInfoq> req) {
        // The paged request, with its SearchInfoq filters, is forwarded as is to queryFilterVideo.
        return mRepositoryManager.obtainRetrofitService(Api.class).queryFilterVideo(req);
    }

    @Override
    public Observable<BaseRep<List<SearchTypep>>> getSearchTypes(int type) {
        // HBaseModel's convertBaseReq wraps the int type into the request body, so callers never
        // build a request for this query.
        return mRepositoryManager.obtainRetrofitService(Api.class).getSearchTypeInfo(convertBaseReq(type));
    }
}
