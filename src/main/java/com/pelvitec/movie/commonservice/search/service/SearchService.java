/*
 * Declares the search calls. The two rank queries report through a NetModelCallback with the
 * caller's transformer, while the three search-by-params calls return the Observable for paging
 * callers to subscribe to.
 */
package com.pelvitec.movie.commonservice.search.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.pelvitec.movie.commonservice.api.BasePageReq;
import com.pelvitec.movie.commonservice.api.BaseRep;
import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.commonservice.content.bean.LVideoPage;
import com.pelvitec.movie.commonservice.search.bean.RankInfo;
import com.pelvitec.movie.commonservice.svideo.bean.SearchLongResultRep;
import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import java.util.List;
import java.util.Map;

/**
 * Shared service contract; the module implementation (SearchServiceImpl) is found through ARouter.
 */
public interface SearchService extends IProvider {
    /**
     * Rank lists come as a map from an Integer key to RankInfo lists, the same shape
     * RankDataHelper.saveRankInfo keeps.
     */
    void getRankInfo(ObservableTransformer trans , NetModelCallback<Map<Integer, List<RankInfo>>> callback);
    void getShortRankInfo(ObservableTransformer trans, NetModelCallback<List<LVideoPage>> callback);
    /**
     * BasePageReq is raw in these three calls, so the signature does not fix the request payload
     * type.
     */
    Observable<BaseRep<List<SearchLongResultRep>>> askLongSearchByParams(BasePageReq request);
    Observable<BaseRep<List<LVideoPage>>> askShortVodSearchByParams(BasePageReq request);
    Observable<BaseRep<List<SearchLongResultRep>>> longFunctionSearchByParams(BasePageReq request);
}
